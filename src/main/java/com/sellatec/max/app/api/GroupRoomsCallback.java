/*
 * Turns a conversation query result into Room objects for the ApiCallback. An error is wrapped by
 * api.newApiException and ends the call; otherwise every conversation is converted in the query's
 * order and the whole list is delivered once.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.avoscloud.leanchatlib.model.Room;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找包含当前用户的群聊的回调: each conversation becomes a Room with its id, name and group image.
 */
class GroupRoomsCallback extends AVIMConversationQueryCallback {

    final CloudApiImpl api;
    final ApiCallback<List<Room>> callback;

    GroupRoomsCallback(CloudApiImpl api, ApiCallback<List<Room>> callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void done(List<AVIMConversation> list, AVIMException e) {
        if (e != null) {
            callback.onError(api.newApiException("group conversation find", e));
            return;
        }
        List<Room> rooms = new ArrayList<>();
        for (AVIMConversation conversation : list) {
            Room room = new Room();
            room.setConvid(conversation.getConversationId());
            room.setName(conversation.getName());
            // "groupImage" is the same key that ConversationManager.updateAvatar writes.
            room.setAvatar((String) conversation.getAttribute("groupImage"));
            rooms.add(room);
        }
        // An empty result still calls onSuccess, with an empty list.
        callback.onSuccess(rooms);
    }
}
