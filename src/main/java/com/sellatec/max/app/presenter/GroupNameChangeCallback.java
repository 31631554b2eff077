/*
 * Handles the result of renaming a group conversation. On success it stores the conversation in
 * imState under the requestCode. It then builds a localized notice from the current user's name
 * and the conversation's new name, sends it into the conversation, and posts the change through
 * ConversationManager. Unlike the avatar callback, it does not touch the local rooms table.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avoscloud.leanchatlib.controller.MessageAgent;
import com.avoscloud.leanchatlib.controller.MessageHelper;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.im.lean.ConversationManager;

class GroupNameChangeCallback implements ApiCallback<AVIMConversation> {
    final IMPresenter presenter;
    final int requestCode;

    GroupNameChangeCallback(IMPresenter presenter, int requestCode) {
        this.presenter = presenter;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(AVIMConversation conv) {
        presenter.imState.setConversation(requestCode, conv);
        String myName = MessageHelper.
                nameByUserId(presenter.apiClient.getCurrentAccount().getId());
        String newName = conv.getName();
        // The format string takes two arguments in this order: the acting user's name, then the
        // new group name.
        String message = AppContext.getInstance().getString(
                R.string.chat_detail_group_name_change, myName, newName);
        new MessageAgent(conv).sendNotify(message);
        ConversationManager.getInstance().postConvChanged(conv);
    }

    @Override
    public void onError(Throwable error) {
        presenter.imState.setError(requestCode, (ApiException) error);
    }
}
