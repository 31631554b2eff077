/*
 * Reports the result of removing members from a conversation to an ApiCallback. A failure is
 * wrapped with the "member delete" tag; on success the same id list given at construction is
 * returned, with no further lookup.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

import java.util.List;

class MemberDeleteCallback extends AVIMConversationCallback {
    final CloudApiImpl client;
    final ApiCallback<List<String>> callback;
    final List<String> members;

    MemberDeleteCallback(CloudApiImpl client, ApiCallback<List<String>> callback, List<String> members) {
        this.client = client;
        this.callback = callback;
        this.members = members;
    }

    @Override
    public void done(AVIMException e) {
        if (e != null) {
            //失败
            callback.onError(client.newApiException("member delete", e));
        } else {
            callback.onSuccess(members);
        }
    }
}
