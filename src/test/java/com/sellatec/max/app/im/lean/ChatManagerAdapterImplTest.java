/*
 * Makes Bob and Alice friends with Alice signed in, opens Bob's client and his single conversation
 * with Alice, and starts the main screen on the message tab. A text from Bob must raise exactly
 * one notification, titled with his name and carrying the text, whose intent targets
 * SplashActivity. Starting that intent must settle on ChatLeanActivity with the text shown. After
 * the room is muted and the app closed, a second message must raise no notification.
 */
package com.sellatec.max.app.im.lean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avoscloud.leanchatlib.db.RoomsTable;
import com.avoscloud.leanchatlib.model.Room;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.im.ChatRun;
import com.sellatec.max.app.view.MainTab;
import com.sellatec.max.app.view.activity.ChatLeanActivity;
import com.sellatec.max.app.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The IM engine: a message that comes while its chat is closed raises a notification,
 * which opens the splash route to that chat; a muted room raises none.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatManagerAdapterImplTest {

	@Test
	public void aMessageNotifiesAndTheNotificationOpensTheChat() throws Exception {
		// friends returns the users in the order named, so users[0] is Bob and users[1] is Alice,
		// who is the one signed in.
		Account[] users = ChatRun.friends("Bob", "Alice");
		AVIMConversation bobs = ChatRun.conversation(ChatRun.client(users[0]), users[1]);
		Activity main = ChatRun.main(MainTab.MESSAGE);
		ChatRun.send(bobs, "are you there");
		AppRun.idle(300);
		NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowNotificationManager notifications = shadowOf(manager);
		assertEquals(1, notifications.size());
		Notification notification = notifications.getAllNotifications().get(0);
		assertEquals("Bob", shadowOf(notification).getContentTitle().toString());
		assertEquals("are you there", shadowOf(notification).getContentText().toString());
		// The saved intent is the one the notification's PendingIntent wraps, so it can be started
		// directly.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());

		// The 5000 ms limit covers the splash route's hops to the chat screen.
		Activity chat = AppRun.settle(AppRun.start(open), 5000);
		assertEquals(ChatLeanActivity.class, chat.getClass());
		assertTrue(AppRun.texts(chat).contains("are you there"));

		// Cancelling clears the earlier notification, so the final count sees only what the second
		// message raises.
		manager.cancelAll();
		RoomsTable.getCurrentUserInstance().updateMute(bobs.getConversationId(), Room.MUTE);
		// The chat is closed before the second message, so the missing notification comes from the
		// mute and not from an open chat.
		AppRun.close();
		Thread.sleep(1000);
		ChatRun.send(bobs, "hello?");
		AppRun.idle(300);
		assertEquals(0, notifications.size());
	}
}
