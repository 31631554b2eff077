package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.sellatec.max.app.util.ImageUtils;

class DynamicHotListTopicClickListener implements View.OnClickListener {

    final DynamicHotListFragment fragment;

    DynamicHotListTopicClickListener(DynamicHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView; hashtag marks are stripped from its text before
        // opening its topic.
        TextView tv = (TextView) v;
        String tag = ImageUtils.stripHashtag(tv.getText().toString());
        fragment.getNavigator().openTopic(tag);
    }
}
