/*
 * Forwards only the failure of a conversation query, wrapped as an ApiException labelled
 * "conversation find"; when the query succeeds, nothing is passed to the callback, so callers get
 * no onSuccess from this class.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;

import java.util.List;

/**
 * 会话错误处理回调
 */
class ConversationFindErrorCallback extends AVIMConversationQueryCallback {

    final CloudApiImpl api;
    final ApiCallback callback;

    ConversationFindErrorCallback(CloudApiImpl api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void done(List<AVIMConversation> list, AVIMException e) {
        if (e != null) {
            callback.onError(api.newApiException("conversation find", e));
        }
    }

}
