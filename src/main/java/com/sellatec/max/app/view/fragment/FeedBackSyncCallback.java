/*
 * Callback for a feedback thread sync that reacts only to sending: a successful send toasts and
 * closes the hosting activity, and a failed one toasts and logs the error.
 */
package com.sellatec.max.app.view.fragment;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.feedback.Comment;
import com.avos.avoscloud.feedback.FeedbackThread;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.LogUtils;

import java.util.List;

class FeedBackSyncCallback implements FeedbackThread.SyncCallback {

    final FeedBackFragment fragment;

    @Override
    public void onCommentsFetch(List<Comment> comments, AVException e) {
    }

    @Override
    public void onCommentsSend(List<Comment> comments, AVException e) {
        // On success the page closes after the toast; on failure it stays, and the
        // error code and message are logged.
        if (e == null) {
            // isAdded guards both toasts, since the fragment may be detached when the sync returns
            // and then has no activity or resources to use.
            if (fragment.isAdded()) {
                DialogUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.submit_idea_success));
                fragment.getActivity().finish();
            }
        } else {
            if (fragment.isAdded()) {
                DialogUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.submit_idea_failed));
            }
            // Logged even when the fragment is detached, in the form
            // "errorCode:<code>,message:<text>".
            LogUtils.logError(String.format("errorCode:%s,message:%s", e.getCode(), e.getMessage()));
        }
    }

    FeedBackSyncCallback(FeedBackFragment fragment){
        this.fragment = fragment;
    }
}
