/*
 * Works like the create-and-finish callback but leaves the calling activity open. It hides the
 * progress dialog and, when Utils.filterException accepts the error, opens the chat for the
 * created conversation.
 */
package com.sellatec.max.app.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.sellatec.max.app.im.lean.Utils;

final class CreateConversationCallback extends AVIMConversationCreatedCallback {
    final ProgressDialog dialog;
    final Activity activity;

    CreateConversationCallback(ProgressDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void done(AVIMConversation avimConversation, AVIMException e) {
        // Runs on every outcome, so a failed create still clears the dialog.
        dialog.dismiss();
        if (Utils.filterException(e)) {
            ChatLeanActivity.startChatWithConversation(activity, avimConversation);
        }
    }
}
