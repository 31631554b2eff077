/*
 * Adapts the IM SDK's conversation-created result to an ApiCallback: an SDK error is wrapped by
 * CloudApiImpl.newApiException with the label "conversation create", and otherwise the new
 * conversation is passed to onSuccess.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

/**
 * 创建会话回调
 */
class ConversationCreatedCallback extends AVIMConversationCreatedCallback {

    final CloudApiImpl api;
    final ApiCallback callback;

    ConversationCreatedCallback(CloudApiImpl api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void done(AVIMConversation avimConversation, AVIMException e) {
        if (e != null) {
            callback.onError(api.newApiException("conversation create", e));
        } else {
            callback.onSuccess(avimConversation);
        }
    }
}
