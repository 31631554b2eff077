/*
 * Helpers the chat tests use in order. friends signs up users and makes them follow each other,
 * client opens another user's IM client, and main relaunches the app as a later start on a chosen
 * tab. conversation, send, received and tapRow then drive and observe the chat. Nearly every step
 * ends with AppRun.idle so that background callbacks have run before the next step reads what they
 * wrote into captured arrays and lists. The signed-in account is global state, and friends always
 * leaves the last name signed in.
 */
package com.sellatec.max.app.im;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListView;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avoscloud.leanchatlib.controller.MessageHelper;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.util.PrefsUtils;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.MainTab;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat tests' users and screens: users who are friends (they follow each other), the last one
 * signed in with chat set up as login does, and the main screen of a later start.
 */
public final class ChatRun {

	private ChatRun() {
	}

	/** Users of these names, each a friend of the last, who is signed in; returned in order. */
	public static Account[] friends(String... names) throws Exception {
		AppRun.online();
		AppRun.idle(300);
		Account[] users = new Account[names.length];
		for (int i = 0; i < names.length; i++) {
			// User i gets phone "1380000000" followed by i and password "secret" followed by i, so
			// the scheme covers at most ten names. The loop below logs users back in with the same
			// pairs.
			users[i] = AppRun.signUp("1380000000" + i, "secret" + i, names[i]);
		}
		Account me = users[names.length - 1];
		// For each other user i: the signed-in last user follows i, then i logs in and follows the
		// last user, then the last user logs back in. The logins alternate because a follow is
		// made as whoever is signed in, and each pass ends with the last user signed in.
		for (int i = 0; i < names.length - 1; i++) {
			follow(users[i].getObjectId());
			AVUser.logIn("1380000000" + i, "secret" + i, Account.class);
			follow(me.getObjectId());
			AVUser.logIn("1380000000" + (names.length - 1), "secret" + (names.length - 1), Account.class);
		}
		// Chat is set up only after the final login, so it is set up for the last user.
		AccountManager.settingIM();
		AppRun.idle(300);
		return users;
	}

	private static void follow(String userId) throws Exception {
		// The cloud function gets only the target's id; the follower is not passed.
		AVCloud.callFunction("user.follow", Collections.singletonMap("userId", userId));
	}

	/** The user's own IM client, open, as the app of another device holds it. */
	public static AVIMClient client(Account user) {
		// The client is keyed by the user's object id and opened with no callback; the idle gives
		// it time to open before the caller uses it.
		AVIMClient client = AVIMClient.getInstance(user.getObjectId());
		client.open(null);
		AppRun.idle(100);
		return client;
	}

	/** The main screen of a start after the first, on this tab. */
	public static Activity main(MainTab tab) {
		// Marking the first run as done and storing the current version code is what makes this
		// launch a later start.
		PrefsUtils.putPref(AppRun.context(), "key_is_first", false);
		PrefsUtils.putPref(AppRun.context(), "version_code", SystemUtils.getVersionCode());
		Activity main = AppRun.settle(AppRun.launch(), 5000);
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(tab.getIdx());
		AppRun.idle(500);
		return main;
	}

	/** Taps row i (0 is the first below the headers) of the shown list with this id, as a user does. */
	public static void tapRow(Activity activity, int listId, int i) {
		ListView list = AppRun.view(activity, listId);
		// Row i comes after the header views in adapter positions; with two headers, i = 0 is
		// position 2.
		int position = list.getHeaderViewsCount() + i;
		// getChildAt counts only the children on screen, so the first visible position is
		// subtracted: with the list scrolled to position 1, position 2 is child 1. The row must be
		// on screen.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		// performClick returns false when the row has no click listener of its own. In that case
		// the list's item click is fired, with the position also used as the id.
		if (!row.performClick()) {
			list.performItemClick(row, position, position);
		}
		AppRun.idle(500);
	}

	/**
	 * The client's conversation with exactly these other users (a single chat for one, else a
	 * group), made when there is none.
	 */
	public static AVIMConversation conversation(AVIMClient client, Account... others) {
		final List<String> members = new ArrayList<>();
		members.add(client.getClientId());
		for (Account other : others) {
			members.add(other.getObjectId());
		}
		final AVIMConversation[] found = new AVIMConversation[1];
		// The query result is written into a one-element array because the anonymous callback can
		// capture only effectively final locals; the first conversation found is taken.
		client.getQuery().withMembers(members).findInBackground(new AVIMConversationQueryCallback() {
			@Override
			public void done(List<AVIMConversation> conversations, AVIMException e) {
				found[0] = conversations.isEmpty() ? null : conversations.get(0);
			}
		});
		// found[0] is read only after the idle. If nothing was found by then, a new conversation
		// is created.
		AppRun.idle(100);
		if (found[0] == null) {
			Map<String, Object> attrs = new HashMap<>();
			// One other user makes a Single conversation and more make a Group; the name is built
			// from every member id, the client's own included.
			attrs.put("type", (others.length == 1 ? ConversationType.Single : ConversationType.Group).getValue());
			attrs.put("name", MessageHelper.nameByUserIds(members));
			client.createConversation(members, attrs, new AVIMConversationCreatedCallback() {
				@Override
				public void done(AVIMConversation conversation, AVIMException e) {
					found[0] = conversation;
				}
			});
			AppRun.idle(100);
		}
		return found[0];
	}

	/** Sends a text in the conversation, as the client's user. */
	public static void send(AVIMConversation conversation, String text) {
		AVIMTextMessage message = new AVIMTextMessage();
		message.setText(text);
		// The message is sent with no callback, so a send failure is not reported here; the idle
		// gives delivery time.
		conversation.sendMessage(message, null);
		AppRun.idle(100);
	}

	/** The camera the intent starts takes a small photo into the file the intent names. */
	public static void takePhoto(Intent camera) throws IOException {
		// EXTRA_OUTPUT is the Uri the caller told the camera to write to, and its path is opened
		// as a plain file.
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream out = new FileOutputStream(output.getPath())) {
			// An 8 by 8 ARGB bitmap is written as PNG; PNG is lossless, so the quality of 100 has
			// no effect.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The typed messages the user's own client receives from now on, in order. */
	public static List<AVIMTypedMessage> received(final Account user) {
		final List<AVIMTypedMessage> got = new ArrayList<>();
		// Every call registers a further handler for all typed messages. Filtering on the client
		// id keeps only the messages delivered to this user's client, in the order they arrive.
		AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class, new AVIMTypedMessageHandler<AVIMTypedMessage>() {
			@Override
			public void onMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
				if (client.getClientId().equals(user.getObjectId())) {
					got.add(message);
				}
			}
		});
		// The list starts empty and is filled by later callbacks, so callers read it after idling.
		return got;
	}
}
