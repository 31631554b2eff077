/*
 * Clickable span over the message after a topic; a tap opens dynamic detail for the stored string,
 * which StatusAdapter passes as the status id.
 */
package com.sellatec.max.app.view.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class TopicSpan extends ClickableSpan {
    private String topic;
    final StatusAdapter adapter;
    public TopicSpan(StatusAdapter adapter,String topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View widget) {
        adapter.fragment.getNavigator().openDynamicDetail(topic);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Without a call to super, neither the link color nor the underline is applied, so the
        // span looks like plain message text.
        ds.setUnderlineText(false);
    }
}
