/*
 * Works like the finishing query callback, but the calling activity stays open after the chat
 * starts. The dialog is hidden, the first returned conversation is opened, and an empty result
 * shows the not-found toast.
 */
package com.sellatec.max.app.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.sellatec.max.app.R;
import com.sellatec.max.app.im.lean.Utils;
import com.sellatec.max.app.util.DialogUtils;

import java.util.List;

final class QueryConversationNoFinishCallback extends AVIMConversationQueryCallback {
    final ProgressDialog dialog;
    final Activity activity;

    QueryConversationNoFinishCallback(ProgressDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void done(List<AVIMConversation> avimConversations, AVIMException e) {
        // Dismissed before the error check so the dialog never stays up after a failed query.
        dialog.dismiss();
        if (Utils.filterException(e)) {
            // An empty list, not an error, is what leads to the toast.
            if (avimConversations.size() > 0) {
                AVIMConversation avimConversation = avimConversations.get(0);
                ChatLeanActivity.startChatWithConversation(activity, avimConversation);
            } else {
                DialogUtils.showToast(activity, R.string.chat_no_found);
            }
        }
    }
}
