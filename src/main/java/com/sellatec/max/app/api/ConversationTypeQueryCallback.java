/*
 * Picks a typed conversation from a query result or creates one. SDK errors go to onError,
 * conversations are kept only if their "type" attribute is set, and the first kept one is
 * returned. When none qualify, it asks CloudApiImpl.createConversation for a single-chat
 * conversation over the stored member list and hands on the same callback.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.avoscloud.leanchatlib.model.ConversationType;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询带类型的会话，找不到时创建单聊会话
 */
class ConversationTypeQueryCallback extends AVIMConversationQueryCallback {

    final CloudApiImpl api;
    final ApiCallback callback;
    final List conversations;

    ConversationTypeQueryCallback(CloudApiImpl api, ApiCallback callback, List conversations) {
        this.api = api;
        this.callback = callback;
        this.conversations = conversations;
    }

    @Override
    public void done(List<AVIMConversation> list, AVIMException e) {
        if (e != null) {
            callback.onError(api.newApiException("conversation get", e));
        } else {
            List<AVIMConversation> result = new ArrayList<>();
            for (AVIMConversation temp : list) {
                // Example: of three results where only the second has a type attribute, the second
                // is returned.
                if (temp.getAttribute("type") != null) {
                    result.add(temp);
                }
            }
            if (result.size() > 0) {
                callback.onSuccess(result.get(0));
            } else {
                // The created conversation reaches the caller through the same callback, so the
                // caller cannot tell a found conversation from a new one.
                api.createConversation(conversations, ConversationType.Single.getValue(), callback);
            }
        }
    }

}
