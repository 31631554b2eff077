/*
 * A clickable span over the "#topic#" prefix of a status text. A tap opens the topic found between
 * the first two '#' signs, and the span is drawn in base_f95530 with no underline.
 */
package com.sellatec.max.app.view.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sellatec.max.app.R;

class HashTagSpan extends ClickableSpan {
    final DynamicListAdapter adapter;
    HashTagSpan(DynamicListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String tag = ((TextView) v).getText().toString();
        // For example, "#Trip# hi" gives indexOf 5 and the tag "Trip".
        tag = tag.substring(1, tag.indexOf("#", 1));
        adapter.fragment.getNavigator().openTopic(tag);
    }

    @Override
    public void updateDrawState(TextPaint ds) {//设置文字颜色
        ds.setColor(adapter.fragment.getResources().getColor(R.color.base_f95530));
        // 去掉下划线
        ds.setUnderlineText(false);
    }
}
