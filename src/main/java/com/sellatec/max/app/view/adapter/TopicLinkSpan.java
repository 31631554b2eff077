/*
 * A clickable span over the message part after a topic. A tap opens the detail of the status whose
 * id was given at construction.
 */
package com.sellatec.max.app.view.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class TopicLinkSpan extends ClickableSpan {
    final DynamicListAdapter adapter;
    private String statusId;
    public TopicLinkSpan(DynamicListAdapter adapter, String s) {
        this.adapter = adapter;
        statusId = s;
    }

    @Override
    public void onClick(View widget) {
        adapter.fragment.getNavigator().openDynamicDetail(statusId);
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        // super is not called, so the text keeps its normal color instead of the link color.
        ds.setUnderlineText(false);// 去掉下划线
    }

}
