/*
 * Opens the post screen for the current topic, but only when a topic id exists and the presenter
 * is not already sending.
 */
package com.sellatec.max.app.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.DraftsStatus;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.ui.callback.ActivityRouter;

class TopicSendClickListener implements View.OnClickListener {

    final TopicFragment fragment;

    TopicSendClickListener(TopicFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // A null or empty topic id stops here with a toast, so nothing is opened.
        if (TextUtils.isEmpty(fragment.topicId)) {
            DialogUtils.showToast(fragment.context, 
                                  R.string.topic_not_find);
            return;
        }

        ActivityRouter router =
            fragment.getPresenter();
        // state 1: a topic is still being sent
        if (router.getSendState() == 1) {
            DialogUtils.showToast(fragment.context, "话题正在发送中，请不要重复发送...");
            return;
        }

        // Passes no draft, only the topic id.
        fragment.getNavigator().openDynamicCreate((DraftsStatus) null, fragment.topicId);
    }
}
