/*
 * Drives the chat screens under Robolectric through the ChatRun and AppRun helpers. Each test
 * builds its own accounts and conversations, opens a screen from the main screen's navigator or
 * from an intent, and acts on views by id. It then checks the texts shown, the activity started
 * next, or the messages the peer received. The first test goes from the main screen to the group
 * list, into a chat, and back to an invite screen through the title-bar popup. The second sends
 * text with an emotion and then a voice note, and the third checks that two list screens render.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.im.ChatRun;
import com.sellatec.max.app.util.StorageUtils;
import com.sellatec.max.app.view.MainTab;
import com.sellatec.max.app.view.activity.BaseActivity;
import com.sellatec.max.app.view.activity.ChatActivity;
import com.sellatec.max.app.view.activity.ChatInviteActivity;
import com.sellatec.max.app.view.activity.ChatLeanActivity;
import com.sellatec.max.app.view.activity.GroupListActivity;
import com.sellatec.max.app.view.activity.MemberListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The group list, the legacy chat screen with emotions and voice, the group list
 * demo and the member list, each started with the extras it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupFragmentTest {

	@Test
	public void theGroupListShowsGroupsAndOpensOne() throws Exception {
		// Bob is users[0], so every conversation below is made from Bob's client.
		Account[] users = ChatRun.friends("Bob", "Carol", "Alice");
		AVIMClient bob = ChatRun.client(users[0]);
		// The first conversation has three members: Bob, Carol and Alice. The second pairs Bob
		// with Alice only.
		ChatRun.conversation(bob, users[1], users[2]);
		ChatRun.conversation(bob, users[2]);
		Activity main = ChatRun.main(MainTab.MESSAGE);
		((BaseActivity) main).getPageNavigator().openChatGroup();
		Activity groups = AppRun.next(main);
		// The three-member conversation is listed by its members' names joined with commas. The
		// two-person one is expected to be absent.
		assertTrue(AppRun.texts(groups).contains("Bob,Carol,Alice"));
		assertFalse(AppRun.texts(groups).contains("Bob,Alice"));
		// Row 0 is the only group listed, so tapping it opens that conversation, and it must open
		// in ChatLeanActivity.
		ChatRun.tapRow(groups, R.id.lv_xlist, 0);
		Activity chat = AppRun.next(groups);
		assertEquals(ChatLeanActivity.class, chat.getClass());

		// Closing the chat returns to the group list. The variable is reassigned because the next
		// taps act on that activity.
		groups = AppRun.close();
		AppRun.view(groups, R.id.rightContainer).findViewById(R.id.imageBtn).performClick();
		// The click does not return the popup, so it is taken from the application shadow as the
		// latest popup window shown.
		PopupWindow menu = shadowOf((Application) AppRun.context()).getLatestPopupWindow();
		// The menu item is looked up with a string resource id used as its view id. The menu must
		// be dismissed before the invite screen is checked.
		menu.getContentView().findViewById(R.string.popupwindow_group).performClick();
		assertFalse(menu.isShowing());
		assertEquals(ChatInviteActivity.class, AppRun.next(groups).getClass());
	}

	@Test
	public void theLegacyChatSendsEmotionsTextAndVoice() throws Exception {
		Account[] users = ChatRun.friends("Bob", "Alice");
		ChatRun.client(users[0]);
		// The received list is taken before anything is sent, so this test's two messages land in
		// it in order: index 0 is the text and index 1 is the audio.
		final List<AVIMTypedMessage> bobGot = ChatRun.received(users[0]);
		ChatRun.main(MainTab.MESSAGE);
		User peer = User.fromAVUser(users[0]);
		// The legacy chat reads its peer from the "user" extra, built from Bob's account. The
		// screen is then expected to show "Bob".
		Activity chat = AppRun.start(new Intent(AppRun.context(), ChatActivity.class).putExtra("user", peer));
		assertTrue(AppRun.texts(chat).contains("Bob"));

		AppRun.click(chat, R.id.showEmotionBtn);
		GridView emotions = AppRun.view(chat, R.id.gridview);
		// Item 0 of the emotion grid goes into the edit box ahead of the typed "hi". The sent text
		// is therefore that item's value followed by "hi".
		emotions.performItemClick(emotions.getChildAt(0), 0, 0);
		EditText text = AppRun.view(chat, R.id.textEdit);
		text.append("hi");
		AppRun.click(chat, R.id.sendBtn);
		assertEquals(emotions.getItemAtPosition(0) + "hi", ((AVIMTextMessage) bobGot.get(0)).getText());
		// A successful send leaves the input box empty.
		assertEquals("", text.getText().toString());

		AppRun.click(chat, R.id.turnToAudioBtn);
		// The press starts recording. The test writes 64 zero bytes to the temp record path
		// itself, so an audio file exists when the press ends.
		AppRun.view(chat, R.id.recordBtn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		try (FileOutputStream out = new FileOutputStream(StorageUtils.getRecordTempPath())) {
			out.write(new byte[64]);
		}
		// The 1100 ms wait keeps the press down for more than one second before ACTION_UP is
		// dispatched.
		Thread.sleep(1100);
		AppRun.view(chat, R.id.recordBtn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		AppRun.idle(300);
		// The voice note is the second message Bob got, and its file URL must be non-empty.
		assertEquals(2, bobGot.size());
		assertTrue(((AVIMAudioMessage) bobGot.get(1)).getFileUrl().length() > 0);
	}

	@Test
	public void theDemoListAndTheMemberListShow() throws Exception {
		ChatRun.friends("Alice");
		// The demo list and member list are then started directly by intent, with no extras.
		ChatRun.main(MainTab.TRAVEL);
		Activity demo = AppRun.start(new Intent(AppRun.context(), GroupListActivity.class));
		ListView rows = AppRun.view(demo, R.id.base_list_view);
		// Header and footer views are subtracted so that only data rows are counted, and 15 are
		// expected.
		assertEquals(15, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
		Activity members = AppRun.start(new Intent(AppRun.context(), MemberListActivity.class));
		// With no members, the screen is expected to show the join prompt string.
		assertTrue(AppRun.texts(members).contains(members.getString(R.string.member_list_go_join)));
	}
}
