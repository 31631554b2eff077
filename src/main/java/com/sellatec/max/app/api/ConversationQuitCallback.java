/*
 * Reports the outcome of leaving a conversation: errors become an ApiException labelled
 * "conversation quit", and success passes CacheService's cached current conversation as read when
 * the callback runs.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.sellatec.max.app.im.lean.CacheService;

/**
 * 退出会话回调
 */
class ConversationQuitCallback extends AVIMConversationCallback {

    final CloudApiImpl api;
    final ApiCallback callback;

    ConversationQuitCallback(CloudApiImpl api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void done(AVIMException e) {
        if (e != null) {
            callback.onError(api.newApiException("conversation quit", e));
        } else {
            callback.onSuccess(CacheService.getCurConv());
        }
    }

}
