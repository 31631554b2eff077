/*
 * Checks the messages tab of the main screen, with chat set up by ChatRun: rooms made from real
 * conversations, their unread counts, the header for system messages and the "+" popup. Rows are
 * acted on through the list's listeners or ChatRun.tapRow, dialogs through Robolectric's
 * latest-dialog shadow. Each result is checked both on screen and in the chat library's local
 * tables.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avoscloud.leanchatlib.db.RoomsTable;
import com.avoscloud.leanchatlib.db.SysMessagesTable;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.im.ChatRun;
import com.sellatec.max.app.view.MainTab;
import com.sellatec.max.app.view.activity.ChatLeanActivity;
import com.sellatec.max.app.view.activity.FriendAddActivity;
import com.sellatec.max.app.view.activity.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The messages tab: conversation rooms with their unread counts, the "+" menu, deleting
 * a room; the latest system message, its categories and the notices of one.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyListFragmentTest {

	@Test
	public void roomsShowUnreadAndDeleteRemovesOne() throws Exception {
		Account[] users = ChatRun.friends("Bob", "Alice");
		// Bob's client sends both messages, so Alice's room shows the last one and an unread count
		// of 2.
		AVIMConversation bobs = ChatRun.conversation(ChatRun.client(users[0]), users[1]);
		ChatRun.send(bobs, "hello alice");
		ChatRun.send(bobs, "are you there");
		Activity main = ChatRun.main(MainTab.MESSAGE);
		List<String> texts = AppRun.texts(main);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Bob", "are you there", "2")));

		ListView list = AppRun.view(main, R.id.travel_list_listview);
		int row = list.getHeaderViewsCount();
		// The first data row comes after the list's headers; the long click opens a confirm dialog
		// whose positive button deletes the room.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle(300);
		assertFalse(AppRun.texts(main).contains("are you there"));
		// Deleting also removes the room from the local rooms table, so selecting it by
		// conversation id returns null.
		assertNull(RoomsTable.getCurrentUserInstance().selectRoom(bobs.getConversationId()));
	}

	@Test
	public void plusMenuStartsAGroupOrAddsAFriend() throws Exception {
		Account[] users = ChatRun.friends("Bob", "Carol", "Alice");
		Activity main = ChatRun.main(MainTab.MESSAGE);
		PopupWindow menu = openMenu(main);
		// The menu's entries are looked up by ids that match their string resources.
		menu.getContentView().findViewById(R.string.popupwindow_group).performClick();
		assertFalse(menu.isShowing());
		Activity invite = AppRun.next(main);
		// Rows 0 and 1 select the two other friends; with the user that makes three members,
		// checked on the conversation that the first user's client fetches.
		ChatRun.tapRow(invite, R.id.chat_lv, 0);
		ChatRun.tapRow(invite, R.id.chat_lv, 1);
		AppRun.click(invite, R.id.textBtn);
		Activity chat = AppRun.settle(invite, 500);
		assertEquals(ChatLeanActivity.class, chat.getClass());
		// The invite screen finishes once the chat opens, so a close returns to the main screen.
		assertTrue(invite.isFinishing());
		List<String> members = ChatRun.conversation(ChatRun.client(users[0]), users[1], users[2]).getMembers();
		assertEquals(3, members.size());

		AppRun.close();
		openMenu(main).getContentView().findViewById(R.string.popupwindow_add).performClick();
		assertEquals(FriendAddActivity.class.getName(), AppRun.next(main).getComponentName().getClassName());
	}

	private static PopupWindow openMenu(Activity main) {
		// The "+" button sits inside the header's right container; the popup it opens is read from
		// the application's shadow, not from the activity's views.
		AppRun.view(main, R.id.rightContainer).findViewById(R.id.imageBtn).performClick();
		AppRun.idle(300);
		return shadowOf((Application) AppRun.context()).getLatestPopupWindow();
	}

	@Test
	public void systemMessagesOpenTheirNotices() throws Exception {
		Account[] users = ChatRun.friends("Bob", "Carol", "Alice");
		Activity main = ChatRun.main(MainTab.MESSAGE);
		// Bob and Carol followed Alice: the header shows the latest with the unread count
		List<String> texts = AppRun.texts(main);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList(main.getString(R.string.notify_list_system), "Carol", "2")));

		AppRun.click(main, R.id.notify_layout);
		Activity system = AppRun.next(main);
		assertTrue(AppRun.texts(system).containsAll(Arrays.asList(main.getString(R.string.max_follow), "2")));
		// Opening a category marks every system message read at once, before the notices screen
		// shows.
		ChatRun.tapRow(system, R.id.travel_list_listview, 0);
		assertEquals(0, SysMessagesTable.getCurrentUserInstance().selectUnread());
		Activity notices = AppRun.next(system);
		AppRun.idle(500);
		assertTrue(AppRun.texts(notices).toString(), AppRun.texts(notices).containsAll(Arrays.asList("Carol", "Bob")));
		// Row 1 is Bob's notice, the older one, since the newest comes first; it opens Bob's home
		// page by his object id.
		ChatRun.tapRow(notices, R.id.travel_list_listview, 1);
		Intent home = shadowOf(notices).getNextStartedActivity();
		assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(users[0].getObjectId(), home.getStringExtra("userId"));
		AppRun.close();
		AppRun.close();
		// Once both screens close, the unread count no longer shows on the main screen.
		assertFalse(AppRun.texts(main).contains("2"));
	}
}
