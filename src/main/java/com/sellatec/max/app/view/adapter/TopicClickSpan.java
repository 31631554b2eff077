/*
 * Does the same topic work as HashTagSpan but reaches the navigator and resources through the
 * holder's fragment field. A tap opens the topic between the first two '#' signs of the whole
 * text, drawn in base_f95530 with no underline.
 */
package com.sellatec.max.app.view.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sellatec.max.app.R;

class TopicClickSpan extends ClickableSpan{
    final StatusAdapter holder;

    TopicClickSpan(StatusAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String tag = ((TextView) v).getText().toString();
        tag = tag.substring(1, tag.indexOf("#", 1));
        holder.fragment.getNavigator().openTopic(tag);
    }
    @Override
    public void updateDrawState(TextPaint ds) {//设置文字颜色
        ds.setColor(holder.fragment.getResources().getColor(R.color.base_f95530));
        // 去掉下划线
        ds.setUnderlineText(false);
    }
}
