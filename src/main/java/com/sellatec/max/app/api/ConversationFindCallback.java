/*
 * Turns a conversation query into a single-result ApiCallback. An SDK error becomes an
 * ApiException, a non-empty list yields its first conversation, and an empty list goes to onError
 * with the message "conversation find size=0".
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;

import java.util.List;

/**
 * 会话查找回调
 */
class ConversationFindCallback extends AVIMConversationQueryCallback {

    final CloudApiImpl api;
    final ApiCallback callback;

    ConversationFindCallback(CloudApiImpl api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void done(List<AVIMConversation> list, AVIMException e) {
        if (e != null) {
            callback.onError(api.newApiException("conversation find", e));
        } else if (list.size() > 0) {
            callback.onSuccess(list.get(0));
        } else {
            callback.onError(api.newApiException("conversation find size=0", e));
        }
    }

}
