/*
 * Drives the group details screen, opened from a chat's header button, with ChatRun building
 * friends and conversations and AppRun moving between screens. Each change made in the UI is
 * checked twice. It is checked on the screen, and either on the AVIMConversation object the test
 * holds (members, name, attributes) or in RoomsTable for local room state such as avatar and mute.
 * sheetRow taps rows of the action sheets that the avatar and report entries open.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;

import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avoscloud.leanchatlib.db.RoomsTable;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.im.lean.CacheService;
import com.sellatec.max.app.im.ChatRun;
import com.sellatec.max.app.view.MainTab;
import com.sellatec.max.app.view.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Group details: members added through the invite picker and kicked, the group
 * renamed on its edit screen, its avatar, mute, report, leaving and dissolving; each change is kept
 * by the IM service, where the other members see it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailFragmentTest {

	@Test
	public void aMemberAddsRenamesSetsAvatarMutesReportsAndLeaves() throws Exception {
		// users are Bob, Carol, Dave and Alice in that order; the app runs as Alice, and Bob's
		// group holds Carol and Alice, leaving Dave outside.
		Account[] users = ChatRun.friends("Bob", "Carol", "Dave", "Alice");
		AVIMConversation bobs = ChatRun.conversation(ChatRun.client(users[0]), users[1], users[3]);
		ChatRun.send(bobs, "hello group");
		Activity main = ChatRun.main(MainTab.MESSAGE);
		ChatRun.tapRow(main, R.id.travel_list_listview, 0);
		Activity chat = AppRun.next(main);
		AppRun.view(chat, R.id.rightContainer).findViewById(R.id.imageBtn).performClick();
		Activity detail = AppRun.next(chat);
		// The default group name is the members' names joined by commas.
		assertTrue(AppRun.texts(detail).containsAll(Arrays.asList("Bob", "Carol", "Alice", "Bob,Carol,Alice")));

		// the "+" cell picks friends who are not members yet
		GridView members = AppRun.view(detail, R.id.chat_gv_member);
		// With three members shown, child 3 is the add cell.
		members.getChildAt(3).performClick();
		Activity invite = AppRun.next(detail);
		AppRun.click(invite, R.id.textBtn);
		// Confirming with nothing picked only shows a toast.
		assertEquals(invite.getString(R.string.chat_invite_empty), ShadowToast.getTextOfLatestToast());
		// After the invite screen's first two texts, only Dave is listed, the one friend who is
		// not a member yet.
		assertEquals(Arrays.asList("Dave"), AppRun.texts(invite).subList(2, AppRun.texts(invite).size()));
		ChatRun.tapRow(invite, R.id.chat_lv, 0);
		AppRun.click(invite, R.id.textBtn);
		detail = AppRun.closeWithResult();
		assertTrue(AppRun.texts(detail).contains("Dave"));
		// Bob's conversation object sees Dave joined, so the change reached the IM service.
		assertTrue(bobs.getMembers().contains(users[2].getObjectId()));

		AppRun.click(detail, R.id.chat_layout_group_name);
		Activity edit = AppRun.next(detail);
		EditText name = AppRun.view(edit, R.id.et_input);
		assertEquals("Bob,Carol,Alice", name.getText().toString());
		// A name of only blanks is refused with a toast.
		name.setText(" ");
		AppRun.click(edit, R.id.textBtn);
		assertEquals(edit.getString(R.string.name_not_null), ShadowToast.getTextOfLatestToast());
		name.setText("Hikers");
		AppRun.click(edit, R.id.textBtn);
		detail = AppRun.closeWithResult();
		assertTrue(AppRun.texts(detail).contains("Hikers"));
		assertEquals("Hikers", bobs.getName());

		AppRun.click(detail, R.id.chat_layout_group_avatar);
		// Row 0 starts the camera; the photo's result starts a crop, whose OK result carries an
		// 8x8 bitmap in the data extra.
		sheetRow(0);
		Intent camera = shadowOf(detail).getNextStartedActivity();
		ChatRun.takePhoto(camera);
		AppRun.result(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(detail).getNextStartedActivity();
		AppRun.result(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		// The uploaded image's URL must be stored as the groupImage attribute and also in the
		// local room.
		String avatar = (String) bobs.getAttribute("groupImage");
		assertTrue(avatar.length() > 0);
		assertEquals(avatar, RoomsTable.getCurrentUserInstance().selectRoom(bobs.getConversationId()).getAvatar());

		((CompoundButton) AppRun.view(detail, R.id.chat_switchbtn)).setChecked(true);
		// Turning mute on stores 1 as the room's mute value.
		assertEquals(1, RoomsTable.getCurrentUserInstance().selectRoom(bobs.getConversationId()).getMute());

		AppRun.click(detail, R.id.chat_layout_report);
		sheetRow(0);
		AppRun.idle(300);
		// Row 0 of the report sheet files a Report of type Conversation that targets this
		// conversation's id.
		AVObject report = new AVQuery<>("Report").getFirst();
		assertEquals("Conversation", report.getString("type"));
		assertEquals(bobs.getConversationId(), report.getString("target"));

		AppRun.click(detail, R.id.chat_btn_quit);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle(300);
		// Leaving removes Alice from the members, deletes the local room and finishes both the
		// details and the chat screens.
		assertFalse(bobs.getMembers().contains(users[3].getObjectId()));
		assertNull(RoomsTable.getCurrentUserInstance().selectRoom(bobs.getConversationId()));
		assertTrue(detail.isFinishing());
		assertTrue(chat.isFinishing());
	}

	@Test
	public void theOwnerKicksAMemberAndDissolvesTheGroup() throws Exception {
		Account[] users = ChatRun.friends("Bob", "Carol", "Alice");
		// mine is Alice's own group, opened directly by its id, so she sees the owner's controls.
		AVIMConversation mine = ChatRun.conversation(ChatRun.client(users[2]), users[0], users[1]);
		AVIMConversation bobs = ChatRun.conversation(ChatRun.client(users[0]), users[1], users[2]);
		Activity main = ChatRun.main(MainTab.MESSAGE);
		((BaseActivity) main).getPageNavigator().openConversation(mine.getConversationId());
		Activity chat = AppRun.settle(main, 300);
		AppRun.view(chat, R.id.rightContainer).findViewById(R.id.imageBtn).performClick();
		Activity detail = AppRun.next(chat);
		// The quit button carries the owner's label.
		assertTrue(AppRun.texts(detail).contains(detail.getString(R.string.chat_detail_owner_quit)));

		GridView members = AppRun.view(detail, R.id.chat_gv_member);
		// Clicking the last cell exposes a delete button on the member cells; child 0's removes
		// Bob.
		members.getChildAt(members.getChildCount() - 1).performClick();
		AppRun.idle(100);
		members.getChildAt(0).findViewById(R.id.chat_iv_delete).performClick();
		AppRun.idle(300);
		assertFalse(AppRun.texts(detail).contains("Bob"));
		assertEquals(2, bobs.getMembers().size());
		assertFalse(bobs.getMembers().contains(users[0].getObjectId()));

		AppRun.click(detail, R.id.chat_btn_quit);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle(300);
		// The owner's quit dissolves the group, leaving no members.
		assertEquals(0, mine.getMembers().size());
		assertTrue(detail.isFinishing());
	}

	@Test
	public void addingToASingleChatStartsAGroup() throws Exception {
		Account[] users = ChatRun.friends("Bob", "Carol", "Alice");
		// A one-to-one chat from Bob to Alice; Carol is a friend outside it.
		ChatRun.send(ChatRun.conversation(ChatRun.client(users[0]), users[2]), "hi");
		Activity main = ChatRun.main(MainTab.MESSAGE);
		ChatRun.tapRow(main, R.id.travel_list_listview, 0);
		Activity chat = AppRun.next(main);
		AppRun.view(chat, R.id.rightContainer).findViewById(R.id.imageBtn).performClick();
		Activity detail = AppRun.next(chat);
		GridView members = AppRun.view(detail, R.id.chat_gv_member);
		members.getChildAt(members.getChildCount() - 1).performClick();
		Activity invite = AppRun.next(detail);
		ChatRun.tapRow(invite, R.id.chat_lv, 0);
		AppRun.click(invite, R.id.textBtn);
		detail = AppRun.closeWithResult();
		// Adding Carol to a single chat starts a new group, whose chat screen follows the details.
		Activity group = AppRun.settle(detail, 300);
		// The new group's name lists the added member first, then the existing ones.
		assertTrue(AppRun.texts(group).contains("Carol,Bob,Alice"));
		assertEquals(3, CacheService.getCurConv().getMembers().size());
	}

	/** Taps row i of the action sheet showing. */
	private static void sheetRow(int i) {
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).getChildAt(i).performClick();
		// Lets the row's action finish before the caller checks its effect.
		AppRun.idle(300);
	}
}
