/*
 * Drives a travel's detail page: joining and leaving with its group chat, the partners and
 * disclaimer pages, comments with report and delete, the publisher's edit, share and delete menu,
 * and a travel whose publisher is gone. Each test first creates travels on the backend through
 * TravelTabTest.publish, then opens one from the main page's list by title with open. The static
 * helpers tap, find, dialog and popup locate views by their visible text, or inside the latest
 * dialog or popup. Other test classes here share them.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.im.lean.ConversationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A travel's detail page, with the pages it opens (partners, disclaimer).
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDetailTest {

	/** Taps the view under root whose text is this: the clickable view or list row that holds it. */
	static void tap(View root, String text) {
		// find searches depth first, so the first view with this text in child order is used.
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("no " + text);
		}
		// Climbs from the text to the nearest clickable ancestor. A row inside an AdapterView is
		// not clickable itself, so reaching one sends an item click at the row's position instead
		// of a plain click.
		for (; !view.isClickable(); view = (View) view.getParent()) {
			if (view.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) view.getParent();
				list.performItemClick(view, list.getPositionForView(view), 0);
				// The half-second pause lets the click's result, such as a new page or dialog,
				// appear before the caller looks.
				AppRun.idle(500);
				return;
			}
		}
		view.performClick();
		AppRun.idle(500);
	}

	static View find(View view, String text) {
		// Only the whole text matches, so a text that merely contains the wanted one is passed
		// over.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		// Null when nothing matches; tap turns that into an assertion error that names the text.
		return null;
	}

	/** Scrolls the comments to their end, as a user swipes up. */
	static void scrollDown(Activity detail) {
		ListView list = AppRun.view(detail, R.id.lv_comments);
		// The last index skips the footers: with 6 items and 1 footer, the selection goes to 4,
		// the last comment row.
		list.setSelection(list.getCount() - 1 - list.getFooterViewsCount());
		AppRun.idle(300);
	}

	static View dialog() {
		// The decor view of the most recently shown dialog, used as tap's root to reach dialog
		// buttons.
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	static View popup() {
		// The content of the latest popup window, such as the detail page's more menu.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** The travel's page as the list opens it. */
	static Activity open(Activity main, String title) {
		ListView list = AppRun.view(main, R.id.travel_list_listview);
		for (int i = 0; i < list.getCount(); i++) {
			Object item = list.getItemAtPosition(i);
			// Only entity rows are compared, since the list can hold other items; the first travel
			// with this title is opened.
			if (item instanceof com.sellatec.max.app.entity.Activity && title.equals(((com.sellatec.max.app.entity.Activity) item).getTitle())) {
				// getItemAtPosition and performItemClick use the same index, so header rows need
				// no offset.
				list.performItemClick(null, i, 0);
				return AppRun.settle(main, 1000);
			}
		}
		throw new AssertionError("no travel " + title);
	}

	/** Who is in the conversation, as the app's chat finds it. */
	static List<String> members(String conversation) {
		List<String> members = new ArrayList<>();
		ConversationManager.getInstance().fetchConversationWithConversationId(conversation, new AVIMConversationQueryCallback() {
			@Override
			public void done(List<AVIMConversation> found, AVIMException e) {
				// found.get(0) takes the first conversation the id returned.
				members.addAll(found.get(0).getMembers());
			}
		});
		// The list is filled in the callback, so it is returned only after this pause.
		AppRun.idle(300);
		return members;
	}

	@Test
	public void joinChatAndQuit() throws Exception {
		AppRun.signUp("13800000009", "secret1", "Bob");
		String id = TravelTabTest.publish("Lakes", "", "Hiking", "2030-05-01");
		// The second travel's dates are two days in the past, so its sign-up deadline has passed.
		String old = TravelTabTest.publish("Old lakes", "", "Hiking", TravelTabTest.day(-2));
		Activity main = LokerTabTest.main("13800000001", "Alice", 0);
		Activity detail = open(main, "Lakes");
		List<String> texts = AppRun.texts(detail);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Lakes", "Bob", "2030-05-01", "Hiking", "About Lakes", "0 joined", "Join")));
		AppRun.click(detail, R.id.tv_join_status);
		// Joining asks for confirmation in a dialog before anything is sent.
		tap(dialog(), "确定");
		AppRun.idle(1000);
		assertTrue(AppRun.texts(detail).containsAll(Arrays.asList("1 joined", "Leave")));
		assertEquals(1, new AVQuery<>("Join").whereEqualTo("target", id).count());
		// After joining, a dialog offers the group chat, whose id must match the conversation
		// stored on the travel.
		tap(dialog(), detail.getString(R.string.travel_to_talk));
		Activity room = AppRun.next(detail);
		String conversation = new AVQuery<>("Activity").get(id).getString("conversation");
		assertEquals(conversation, room.getIntent().getStringExtra("convid"));
		String alice = AccountManager.getCurrentAccount().getId();
		assertTrue(members(conversation).contains(alice));
		// The chat room's first text is the travel's title.
		assertEquals("Lakes", AppRun.texts(room).get(0));
		// the chat replaces the travel's page
		detail = open(AppRun.close(), "Lakes");
		AppRun.click(detail, R.id.tv_join_status);
		tap(dialog(), "确定");
		AppRun.idle(1000);
		// Leaving goes through the same button and dialog, and undoes all three: the count, the
		// Join record and the chat membership.
		assertTrue(AppRun.texts(detail).containsAll(Arrays.asList("0 joined", "Join")));
		assertEquals(0, new AVQuery<>("Join").whereEqualTo("target", id).count());
		assertFalse(members(conversation).contains(alice));
		// a day after its sign-up deadline a travel takes no one
		detail = open(AppRun.close(), "Old lakes");
		AppRun.click(detail, R.id.tv_join_status);
		// On a past travel the click only turns the button to the finished text, and no Join
		// record is made.
		assertEquals(detail.getString(R.string.travel_detail_finish), ((TextView) AppRun.view(detail, R.id.tv_join_status)).getText().toString());
		assertEquals(0, new AVQuery<>("Join").whereEqualTo("target", old).count());
	}

	@Test
	public void partnersDisclaimerAndTags() throws Exception {
		AppRun.signUp("13800000009", "secret1", "Bob");
		String id = TravelTabTest.publish("Lakes", "", "Hiking", "2030-05-01");
		AppRun.signUp("13800000008", "secret1", "Carol");
		// A second user joins through the cloud function before the main user opens the page, so
		// the partners page already lists one member.
		com.avos.avoscloud.AVCloud.callFunction("activity.join", java.util.Collections.singletonMap("activityId", id));
		Activity main = LokerTabTest.main("13800000001", "Alice", 0);
		Activity detail = open(main, "Lakes");
		ViewGroup joined = AppRun.view(detail, R.id.layout_joined);
		// The last child of the joined strip opens the partners page.
		joined.getChildAt(joined.getChildCount() - 1).performClick();
		Activity partners = AppRun.next(detail);
		AppRun.idle(1000);
		assertTrue(AppRun.texts(partners).containsAll(Arrays.asList("“Lakes”", "Carol", "Join")));
		AppRun.click(partners, R.id.tv_join);
		AppRun.idle(1000);
		assertTrue(AppRun.texts(partners).containsAll(Arrays.asList("Alice", "Go to the group chat")));
		// Two Join records now target the travel: the earlier joiner's and the main user's.
		assertEquals(2, new AVQuery<>("Join").whereEqualTo("target", id).count());
		tap(dialog(), detail.getString(R.string.travel_to_talk));
		// The chat page started from the partners page gets the travel's conversation id.
		assertEquals(new AVQuery<>("Activity").get(id).get("conversation"), shadowOf(partners).getNextStartedActivity().getStringExtra("convid"));
		detail = AppRun.close();
		AppRun.click(detail, R.id.tv_disclaimer);
		Activity disclaimer = AppRun.next(detail);
		// The disclaimer's body is the second text on its page.
		assertTrue(AppRun.texts(disclaimer).get(1).startsWith("Travels are planned by their publishers."));
		detail = AppRun.close();
		tap(detail.getWindow().getDecorView(), "Hiking");
		// Tapping a tag starts the topic page with the tag as topicTitle.
		Intent topic = shadowOf(detail).getNextStartedActivity();
		assertEquals("Hiking", topic.getStringExtra("topicTitle"));
	}

	@Test
	public void commentReportAndDelete() throws Exception {
		AppRun.signUp("13800000009", "secret1", "Bob");
		TravelTabTest.publish("Lakes", "", "Hiking", "2030-05-01");
		Activity main = LokerTabTest.main("13800000001", "Alice", 0);
		Activity detail = open(main, "Lakes");
		AppRun.click(detail, R.id.layout_comment);
		AppRun.click(detail, R.id.btn_comment_send);
		// Sending with nothing typed is refused with a toast.
		assertEquals("The comment cannot be empty", ShadowToast.getTextOfLatestToast());
		((TextView) AppRun.view(detail, R.id.edit_comment_send)).setText("See you there");
		AppRun.click(detail, R.id.btn_comment_send);
		AppRun.idle(1000);
		// Scrolling lays out the new comment's row, so its texts can be read.
		scrollDown(detail);
		assertTrue(AppRun.texts(detail).containsAll(Arrays.asList("1 comments", "Alice", "See you there")));
		assertEquals(1, new AVQuery<>("Comment").count());
		tap(detail.getWindow().getDecorView(), "See you there");
		// Tapping the comment opens a dialog of actions, and Report stores one Report record.
		tap(dialog(), "Report");
		AppRun.idle(1000);
		assertEquals(1, new AVQuery<>("Report").count());
		// The list is scrolled again before the second tap, so the row is on screen.
		scrollDown(detail);
		tap(detail.getWindow().getDecorView(), "See you there");
		tap(dialog(), "Delete");
		AppRun.idle(1000);
		assertTrue(AppRun.texts(detail).contains("0 comments"));
		assertEquals(0, new AVQuery<>("Comment").count());
	}

	@Test
	public void publisherEditsSharesAndDeletes() throws Exception {
		Activity main = LokerTabTest.main("13800000009", "Bob", 0);
		String id = TravelTabTest.publish("Lakes", "", "Hiking", "2030-05-01");
		((TravelListFragment) ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.realtabcontent)).onRefresh();
		AppRun.idle(1000);
		Activity detail = open(main, "Lakes");
		AppRun.click(detail, R.id.tv_join_status);
		// The organiser's click on the join button gives a toast, not a dialog.
		assertEquals("The organiser cannot leave the trip", ShadowToast.getTextOfLatestToast());
		// The more button is looked up once and reused for Edit, Share and Delete.
		View more = ((ViewGroup) detail.findViewById(R.id.rightContainer)).findViewById(R.id.imageBtn);
		more.performClick();
		tap(popup(), "Edit");
		Activity edit = AppRun.next(detail);
		TextView title = AppRun.view(edit, R.id.edit_title);
		assertEquals("Lakes", title.getText().toString());
		title.setText("Lakes and hills");
		tap(edit.getWindow().getDecorView(), "Publish");
		AppRun.idle(1000);
		// Publishing from the edit page updates the same backend record, found by its id.
		assertEquals("Lakes and hills", new AVQuery<>("Activity").get(id).get("title"));
		detail = AppRun.close();
		assertTrue(AppRun.texts(detail).contains("Lakes and hills"));
		more.performClick();
		tap(popup(), "Share");
		// The short class name is cut to its last segment, so the package does not matter.
		assertEquals("ShareActivity", shadowOf(detail).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
		more.performClick();
		tap(popup(), "Delete");
		// Delete is confirmed in a dialog; afterwards the page finishes, no Activity records
		// remain, and the list no longer shows the travel.
		tap(dialog(), "Delete");
		AppRun.idle(1000);
		assertTrue(detail.isFinishing());
		assertEquals(0, new AVQuery<>("Activity").count());
		assertFalse(AppRun.texts(AppRun.close()).contains("Lakes and hills"));
	}

	@Test
	public void aTravelWhosePublisherIsGoneStillOpens() throws Exception {
		AppRun.signUp("13800000009", "secret1", "Bob");
		TravelTabTest.publish("Lakes", "", "Hiking", "2030-05-01");
		// The publisher's account is deleted while signed in, leaving the travel with no user
		// behind it.
		AVUser.getCurrentUser().delete();
		Activity main = LokerTabTest.main("13800000001", "Alice", 0);
		Activity detail = open(main, "Lakes");
		assertTrue(AppRun.texts(detail).containsAll(Arrays.asList("Lakes", "0 joined", "Join")));
		AppRun.click(detail, R.id.tv_join_status);
		// The page still loads its counts, and the join button still opens a dialog.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
