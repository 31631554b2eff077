/*
 * Reports the outcome of renaming a conversation: an SDK error is wrapped as an ApiException
 * labelled "conversation modify name", and success hands back CacheService's cached current
 * conversation rather than an object from the SDK.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.sellatec.max.app.im.lean.CacheService;

/**
 * 修改会话名称回调
 */
class ConversationModifyNameCallback extends AVIMConversationCallback {

    final CloudApiImpl api;
    final ApiCallback callback;

    ConversationModifyNameCallback(CloudApiImpl api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void done(AVIMException e) {
        if (e != null) {
            callback.onError(api.newApiException("conversation modify name", e));
        } else {
            callback.onSuccess(CacheService.getCurConv());
        }
    }

}
