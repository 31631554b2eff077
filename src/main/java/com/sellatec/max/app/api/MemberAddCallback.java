/*
 * Handles the result of adding members to a conversation. A failure goes to the API callback
 * wrapped with the "member add" tag. On success it looks up the added user ids and hands the rest
 * of the flow to UserFindCallback, which reports the resulting users.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.im.lean.UserService;

import java.util.List;

class MemberAddCallback extends AVIMConversationCallback {
    final CloudApiImpl client;
    final ApiCallback <List<User>> callback;
    final List<String> userIds;

    MemberAddCallback(CloudApiImpl client, ApiCallback <List<User>> callback, List<String> userIds) {
        this.client = client;
        this.callback = callback;
        this.userIds = userIds;
    }

    @Override
    public void done(AVIMException e) {
        if (e != null) {
            callback.onError(client.newApiException("member add", e));
        } else {
            UserService.findUserList(userIds, new UserFindCallback(this));
        }
    }
}
