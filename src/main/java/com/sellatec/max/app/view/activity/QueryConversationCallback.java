/*
 * Handles a conversation query result by first hiding the progress dialog. When
 * Utils.filterException accepts the error, it opens the chat for the first returned conversation
 * and finishes the calling activity. If the list is empty it shows the not-found toast instead.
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

final class QueryConversationCallback extends AVIMConversationQueryCallback {
    final ProgressDialog dialog;
    final Activity activity;

    QueryConversationCallback(ProgressDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void done(List<AVIMConversation> avimConversations, AVIMException e) {
        dialog.dismiss();
        if (Utils.filterException(e)) {
            // Only the first match is used: with three results, the other two are ignored and the
            // activity still finishes.
            if (avimConversations.size() > 0) {
                AVIMConversation avimConversation = avimConversations.get(0);
                ChatLeanActivity.startChatWithConversation(activity, avimConversation);
                activity.finish();
            } else {
                DialogUtils.showToast(activity, R.string.chat_no_found);
            }
        }
    }
}
