/*
 * Turns a picked position into a reload. Position 3 resets the presenter, loads the topic names
 * and starts the list's auto refresh. Position 2 resets it and loads the current topic by id.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.util.ItemSelectListener;
import com.sellatec.max.app.view.ui.callback.ActivityRouter;

class TopicPickResultListener implements ItemSelectListener {

    final TopicFragment fragment;

    TopicPickResultListener(TopicFragment f) {
        fragment = f;
    }

    @Override
    public void select(int position) {
        // Any position other than 2 or 3 is ignored.
        if (position == 3) {
            ActivityRouter router = fragment.getPresenter();
            router.resetState();
            router.loadTopicNames();
            fragment.listView.autoRefresh();
        } else if (position == 2) {
            ActivityRouter router = fragment.getPresenter();
            router.resetState();
            router.loadTopic(fragment.topicId);
        }
    }
}
