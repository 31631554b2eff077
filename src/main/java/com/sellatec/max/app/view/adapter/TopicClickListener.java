/*
 * Opens the topic page through the adapter's fragment navigator, keyed by the topic text. A null
 * topic or empty text makes the tap do nothing.
 */
package com.sellatec.max.app.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.sellatec.max.app.entity.Topic;

class TopicClickListener implements View.OnClickListener {
    final TopicAdapter adapter;
    final Topic topic;

    TopicClickListener(TopicAdapter adapter, Topic topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        if (topic != null && !TextUtils.isEmpty(topic.getTopic())) {
            adapter.fragment.getNavigator().openTopic(topic.getTopic());
        }
    }
}
