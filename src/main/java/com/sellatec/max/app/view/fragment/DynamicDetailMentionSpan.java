/*
 * Clickable span that colors topic text and, on click, opens the topic found between the first two
 * '#' marks of the widget's text.
 */
package com.sellatec.max.app.view.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sellatec.max.app.R;

/**
 * 点击 #话题# 时搜索该话题
 */
class DynamicDetailMentionSpan extends ClickableSpan {

    final DynamicDetailFragment fragment;

    DynamicDetailMentionSpan(DynamicDetailFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // The whole text of the clicked TextView is read, not just the span's range, so the topic
        // taken is always the first one in that text.
        String text = ((TextView) widget).getText().toString();
        int beginIndex = 1;
        // Example: for "#trip# photos" the search starts after the leading '#' and gives endIndex
        // 5, so the topic is "trip".
        int endIndex = text.indexOf("#",1);
        String topic = text.substring(beginIndex, endIndex);
        fragment.getNavigator().openTopic(topic);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(fragment.getResources().getColor(R.color.base_f95530));
        // Underline is turned off, so the topic shows only as colored text.
        ds.setUnderlineText(false);
    }
}
