/*
 * A lazily created singleton whose methods all use the chat client of the account signed in at
 * call time. Queries and updates run in the background and report only through the callback given;
 * nothing here posts the change event by itself, so callers call postConvChanged after a success.
 */
package com.sellatec.max.app.im.lean;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationEventHandler;
import com.avos.avoscloud.im.v2.AVIMConversationQuery;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.im.IMConvHandler;

import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Conversation queries and changes of the signed-in user's chat client. Each change is reported
 * to its callback; postConvChanged tells the open chat screens.
 */
public class ConversationManager {

    private static ConversationManager conversationManager;

    /**
     * One shared handler instance, created with the class, that getConversationHandler hands out
     * for registration.
     */
    private static AVIMConversationEventHandler conversationHandler = new IMConvHandler();

    public static synchronized ConversationManager getInstance() {
        if (conversationManager == null) {
            conversationManager = new ConversationManager();
        }
        return conversationManager;
    }

    public static AVIMConversationEventHandler getConversationHandler() {
        return conversationHandler;
    }

    private String getSelfId() {
        // Every query and change goes through this id, so these methods need a signed-in account.
        return AccountManager.getCurrentAccount().getObjectId();
    }

    private AVIMConversationQuery getQuery() {
        return AVIMClient.getInstance(getSelfId()).getQuery();
    }

    public void fetchConversationWithConversationId(String conversationId, AVIMConversationQueryCallback callback) {
        AVIMConversationQuery q = getQuery();
        // Matches on objectId, so the callback gets a list of at most one conversation.
        q.whereEqualTo("objectId", conversationId);
        q.findInBackground(callback);
    }

    public void findGroupConversationsIncludeMe(AVIMConversationQueryCallback callback) {
        AVIMConversationQuery q = getQuery();
        q.containsMembers(Collections.singletonList(getSelfId()));
        // Filters on the type attribute, so only conversations stored with type 1 match;
        // two-person chats are left out even when they include the user.
        q.whereEqualTo("attr.type", ConversationType.Group.getValue());
        // Most recently updated first.
        q.orderByDescending("updatedAt");
        q.findInBackground(callback);
    }

    public void updateName(AVIMConversation conversation, String name, AVIMConversationCallback callback) {
        conversation.setName(name);
        // The new name is set on the local object first, then saved by updateInfoInBackground.
        conversation.updateInfoInBackground(callback);
    }

    public void updateAvatar(AVIMConversation conversation, String avatarUrl, AVIMConversationCallback callback) {
        // Writes the same "groupImage" key that GroupRoomsCallback reads into Room avatars.
        conversation.setAttribute("groupImage", avatarUrl);
        conversation.updateInfoInBackground(callback);
    }

    public void memberAdd(AVIMConversation conversation, List<String> members, AVIMConversationCallback callback) {
        conversation.addMembers(members, callback);
    }

    public void memberDelete(AVIMConversation conversation, List<String> members, AVIMConversationCallback callback) {
        conversation.kickMembers(members, callback);
    }

    public void postConvChanged(AVIMConversation conversation) {
        EventBus.getDefault().post(new ConversationChangeEvent(conversation));
    }
}
