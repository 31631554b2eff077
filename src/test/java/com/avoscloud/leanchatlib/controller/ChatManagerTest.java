package com.avoscloud.leanchatlib.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avoscloud.leanchatlib.db.MessagesTable;
import com.avoscloud.leanchatlib.db.RoomsTable;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.avoscloud.leanchatlib.model.Room;
import com.avoscloud.leanchatlib.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ChatManager set up as the app's start does it (AppInitRunnable, AccountManager.settingIM) opens
 * the user's client; a message another user's client sends is stored and counts as unread in its
 * room. Until AppContext compiles, this runs on a plain Application with a user-info adapter of
 * its own in place of ChatManagerAdapterImpl.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatManagerTest {
    private final List<AVIMTypedMessage> notified = new ArrayList<>();

    @Test
    public void receivedMessageIsStoredAndCountsUnread() {
        Application app = RuntimeEnvironment.getApplication();
        AVOSCloud.initialize(app, "id", "key");
        ChatManager chatManager = ChatManager.getInstance();
        chatManager.init(app);
        chatManager.setChatManagerAdapter(new Users());
        chatManager.setupDatabaseWithSelfId("alice");
        chatManager.openClientWithSelfId("alice", null);
        AVIMClient bob = AVIMClient.getInstance("bob");
        bob.open(null);
        idle();

        Map<String, Object> attrs = new HashMap<>();
        attrs.put("type", ConversationType.Single.getValue());
        final List<AVIMConversation> created = new ArrayList<>();
        bob.createConversation(Collections.singletonList("alice"), attrs, new AVIMConversationCreatedCallback() {
            @Override
            public void done(AVIMConversation conversation, AVIMException e) {
                created.add(conversation);
                AVIMTextMessage message = new AVIMTextMessage();
                message.setText("hi alice");
                conversation.sendMessage(message, null);
            }
        });
        idle();

        String convid = created.get(0).getConversationId();
        Room room = RoomsTable.getCurrentUserInstance().selectRoom(convid);
        assertEquals(1, room.getUnreadCount());
        assertEquals("Bob", room.getName());
        assertEquals(1, RoomsTable.getCurrentUserInstance().selectRoomsUnread());
        AVIMTextMessage stored = (AVIMTextMessage) MessagesTable.getCurrentUserInstance().selectLastMessages(convid);
        assertEquals("hi alice", stored.getText());
        assertEquals("bob", stored.getFrom());
        assertEquals(1, notified.size());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private class Users implements ChatManagerAdapter {
        @Override
        public void cacheUserInfoByIdsInBackground(List<String> userIds) {
        }

        @Override
        public UserInfo getUserInfoById(String userId) {
            UserInfo user = new UserInfo();
            user.setUsername(userId.substring(0, 1).toUpperCase() + userId.substring(1));
            return user;
        }

        @Override
        public void shouldShowNotification(Context context, String selfId, AVIMConversation conversation, AVIMTypedMessage message) {
            notified.add(message);
        }
    }
}
