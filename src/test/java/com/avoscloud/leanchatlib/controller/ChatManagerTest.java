/*
 * Runs the app under Robolectric through AppRun, against the backend. One test opens the main
 * screen and switches tabs. The other has a second user send a message, then reads the signed-in
 * user's local tables.
 */
package com.avoscloud.leanchatlib.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avoscloud.leanchatlib.db.MessagesTable;
import com.avoscloud.leanchatlib.db.RoomsTable;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.avoscloud.leanchatlib.model.Room;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.view.MainTab;
import com.sellatec.max.app.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * ChatManager as the app's start (AppInitRunnable) and a sign-in (AccountManager.settingIM) set it up
 * opens the user's client; a message another user's client sends is stored and counts as unread in its room.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatManagerTest {

    /** Signed out, the main screen (as a push notice opens it) shows its Messages and Loker tabs. */
    @Test
    public void signedOutTheMessagesAndLokerTabsOpen() {
        // Must come before the screen starts, so its loading tasks are allowed to run.
        AppRun.online();
        AppRun.idle(300);
        Activity shown = AppRun.start(new Intent(AppRun.context(), MainActivity.class));
        TabHost tabs = (TabHost) shown.findViewById(android.R.id.tabhost);
        // Tabs are chosen by MainTab index; the idle that follows lets the room list load.
        tabs.setCurrentTab(MainTab.MESSAGE.getIdx());
        AppRun.idle(300);
        // the rooms were read: the list stamps its refresh time
        assertNotEquals("", ((TextView) AppRun.view(shown, R.id.xlistview_header_time)).getText().toString());
        tabs.setCurrentTab(MainTab.LOKER.getIdx());
        AppRun.idle(300);
        // The Loker tab is checked through the texts a user sees, hints included.
        assertTrue(AppRun.texts(shown).contains("Find people by Loker ID"));
    }

    @Test
    public void receivedMessageIsStoredAndCountsUnread() throws Exception {
        // Bob is signed up first, so Alice, signed in last, is the current user whose tables are
        // read below.
        String bob = AppRun.signUp("13900000001", "secret", "Bob").getObjectId();
        String alice = AppRun.signIn("13900000000", "secret", "Alice").getObjectId();
        AVIMClient bobClient = AVIMClient.getInstance(bob);
        // Bob's client is opened without a callback; the later idle gives it time to connect.
        bobClient.open(null);
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("type", ConversationType.Single.getValue());
        // An array lets the callback, which runs later, hand the conversation id back.
        final String[] convid = new String[1];
        // The Single type attribute marks a one-to-one conversation.
        bobClient.createConversation(Collections.singletonList(alice), attrs, new AVIMConversationCreatedCallback() {
            @Override
            public void done(AVIMConversation conversation, AVIMException e) {
                convid[0] = conversation.getConversationId();
                AVIMTextMessage message = new AVIMTextMessage();
                message.setText("hi alice");
                conversation.sendMessage(message, null);
            }
        });
        // Gives the conversation, the send and Alice's receipt time to finish before the tables
        // are read.
        AppRun.idle(300);

        Room room = RoomsTable.getCurrentUserInstance().selectRoom(convid[0]);
        // One message gives one unread, and the room takes the name of its other member.
        assertEquals(1, room.getUnreadCount());
        assertEquals("Bob", room.getName());
        assertEquals(1, RoomsTable.getCurrentUserInstance().selectRoomsUnread());
        AVIMTextMessage stored = (AVIMTextMessage) MessagesTable.getCurrentUserInstance().selectLastMessages(convid[0]);
        assertEquals("hi alice", stored.getText());
        // The stored message keeps Bob's id as its sender.
        assertEquals(bob, stored.getFrom());
    }
}
