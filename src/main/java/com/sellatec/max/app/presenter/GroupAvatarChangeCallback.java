/*
 * Handles the result of changing a group conversation's avatar. On success it first stores the
 * conversation in imState under the requestCode. It then copies the "groupImage" attribute into
 * the current user's local rooms table. Next it sends a localized notice naming the current user
 * into the conversation. Last, it posts the change through ConversationManager. On failure it
 * records the ApiException under the requestCode.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avoscloud.leanchatlib.controller.MessageAgent;
import com.avoscloud.leanchatlib.controller.MessageHelper;
import com.avoscloud.leanchatlib.db.RoomsTable;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.im.lean.ConversationManager;

class GroupAvatarChangeCallback implements ApiCallback<AVIMConversation> {
    final IMPresenter presenter;
    final int requestCode;

    GroupAvatarChangeCallback(IMPresenter presenter, int requestCode) {
        this.presenter = presenter;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(AVIMConversation conv) {
        presenter.imState.setConversation(requestCode, conv);
        RoomsTable.getCurrentUserInstance().updateAvatar(conv.getConversationId(),
                (String)conv.getAttribute("groupImage")
        );

        // The sender name is looked up from the current account's id, so apiClient must hold a
        // signed-in account when this callback runs.
        String myName = MessageHelper.
                nameByUserId(presenter.apiClient.getCurrentAccount().getId());
        String message = AppContext.getInstance().getString(
                R.string.chat_detail_group_avatar_change, myName);
        new MessageAgent(conv).sendNotify(message);
        ConversationManager.getInstance().postConvChanged(conv);
    }

    @Override
    public void onError(Throwable error) {
        presenter.imState.setError(requestCode, (ApiException) error);
    }
}
