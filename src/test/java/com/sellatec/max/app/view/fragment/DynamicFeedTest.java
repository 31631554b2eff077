/*
 * Drives the main screen's Posts tab under Robolectric against the backend reached through AVCloud
 * and AVQuery. postsTab signs up a poster with two posts and a follower, then starts MainActivity
 * on tab index 1 and idles so the lists load. The helpers read list rows and tap labelled views by
 * walking view trees, and call packs alternating key and value arguments into one cloud-function
 * call. Each test creates its own users and posts first, then checks the rendered rows, the Like
 * records counted by query, and the intents or activities that taps start.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVQuery;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.view.activity.DynamicDetailActivity;
import com.sellatec.max.app.view.activity.HomePageActivity;
import com.sellatec.max.app.view.activity.MainActivity;
import com.sellatec.max.app.view.activity.TopicManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The Posts tab: the followed, hot and topic lists from the backend; like; tapping a post or a topic. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DynamicFeedTest {

	/**
	 * Builds the parameter map from alternating name and value arguments: ("status.create",
	 * "message", "x", "topic", "y") sends {message=x, topic=y}. An odd count throws
	 * ArrayIndexOutOfBoundsException on the last name, and a name that is not a String throws
	 * ClassCastException.
	 */
	static Object call(String function, Object... keyValues) throws Exception {
		Map<String, Object> params = new HashMap<>();
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put((String) keyValues[i], keyValues[i + 1]);
		}
		return AVCloud.callFunction(function, params);
	}

	/** The Posts tab of the main screen, as the bottom tab opens it, for a user who follows Bob (two posts). */
	static Activity postsTab() throws Exception {
		// Order matters: the posts are created right after the first signUp and the follow right
		// after the second, so the second account follows the first, whose posts then fill the
		// followed list; the tab is opened only after all of this exists.
		AppRun.online();
		Account bob = AppRun.signUp("13800000002", "secret", "Bob");
		call("status.create", "message", "Bob at the lake");
		call("status.create", "message", "Bob's first run", "topic", "Morning run");
		AppRun.signUp("13800000001", "secret", "Ann");
		call("user.follow", "userId", bob.getObjectId());
		// MainTabIdx 1 selects the Posts tab, and the one-second idle lets the list requests
		// finish before callers read rows.
		Activity main = AppRun.start(new Intent(AppRun.context(), MainActivity.class).putExtra("MainTabIdx", 1));
		AppRun.idle(1000);
		return main;
	}

	/** The shown rows (views holding {@code id}) of the list with id {@code list}. */
	static List<View> rows(Activity activity, int list, int id) {
		// Keeps only children that contain id, so headers or other views in the list are skipped;
		// only children attached to the ViewGroup are seen, and the class's h1200dp qualifier
		// gives a tall screen so more rows are attached.
		List<View> rows = new ArrayList<>();
		ViewGroup group = AppRun.view(activity, list);
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i).findViewById(id) != null) {
				rows.add(group.getChildAt(i));
			}
		}
		return rows;
	}

	/**
	 * Throws NullPointerException if the row has no view with id, and ClassCastException if that
	 * view is not a TextView.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps the item with this text in the sheet or dialog showing. */
	static void sheet(String label) {
		// Copies the shown-dialog list first, because a click can open or close dialogs while it
		// is walked; dialogs already dismissed are skipped.
		for (android.app.Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
			if (dialog.isShowing()) {
				tap(dialog.getWindow().getDecorView(), label);
			}
		}
		// Idles so the work a click posts runs before the caller checks anything.
		AppRun.idle(300);
	}

	/**
	 * Depth-first walk that clicks every TextView whose text equals label, not only the first;
	 * buttons are TextViews, so they match too.
	 */
	private static void tap(View view, String label) {
		if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
			view.performClick();
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				tap(((ViewGroup) view).getChildAt(i), label);
			}
		}
	}

	@Test
	public void followedFeedLikesAndOpens() throws Exception {
		Activity main = postsTab();
		// Rows are picked by their like area, so only post rows count; the post created later is
		// at index 0, and its content carries a topic prefix in '#' marks, which is stripped
		// before comparing.
		List<View> feed = rows(main, R.id.lv_dynamic_follow_list, R.id.layout_praise);
		assertEquals("Bob's first run", text(feed.get(0), R.id.tv_status_content).replace("#Morning run# ", ""));
		assertEquals("Bob at the lake", text(feed.get(1), R.id.tv_status_content));

		// Liking toggles: the first click makes the count 1 and adds one Like record, and a second
		// click on the same row removes both.
		feed.get(1).findViewById(R.id.layout_praise).performClick();
		AppRun.idle(1000);
		// Rows are read again after idling because the list may have rebuilt its children.
		feed = rows(main, R.id.lv_dynamic_follow_list, R.id.layout_praise);
		assertEquals("1", text(feed.get(1), R.id.tv_like_count));
		assertEquals(1, new AVQuery<>("Like").count());
		feed.get(1).findViewById(R.id.layout_praise).performClick();
		AppRun.idle(1000);
		assertEquals("0", text(rows(main, R.id.lv_dynamic_follow_list, R.id.layout_praise).get(1), R.id.tv_like_count));
		assertEquals(0, new AVQuery<>("Like").count());

		// The avatar opens the poster's home page and passes the poster's objectId as userId,
		// which is checked against a _User query by name.
		feed.get(1).findViewById(R.id.iv_avatar).performClick();
		Intent home = shadowOf(main).getNextStartedActivity();
		assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(new AVQuery<>("_User").whereEqualTo("name", "Bob").getFirst().getObjectId(), home.getStringExtra("userId"));

		// A click on the row itself opens DynamicDetailActivity, which then loads and shows the
		// post text.
		feed.get(1).performClick();
		Activity detail = AppRun.next(main);
		assertEquals(DynamicDetailActivity.class, detail.getClass());
		AppRun.idle(1000);
		assertTrue(AppRun.texts(detail).contains("Bob at the lake"));
	}

	@Test
	public void recommendationsOnceClosedStayClosedOnTheNextStart() throws Exception {
		// An extra user with one post is signed up before postsTab, and after the delete icon and
		// the positive button the banner stays GONE even in a newly started MainActivity, so the
		// closed state outlasts the activity.
		AppRun.signUp("13800000003", "secret", "Cat");
		call("status.create", "message", "Cat's garden");
		Activity main = postsTab();
		View banner = AppRun.view(main, R.id.layout_header);
		assertEquals(View.VISIBLE, banner.getVisibility());
		banner.findViewById(R.id.iv_delete).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle(300);
		assertEquals(View.GONE, banner.getVisibility());
		Activity again = AppRun.start(new Intent(AppRun.context(), MainActivity.class).putExtra("MainTabIdx", 1));
		AppRun.idle(1000);
		assertEquals(View.GONE, again.findViewById(R.id.layout_header).getVisibility());
	}

	@Test
	public void hotPostsAndTopics() throws Exception {
		// The extra account and its two topic posts are created before postsTab, so they need the
		// backend online first.
		AppRun.online();
		AppRun.signUp("13800000003", "secret", "Cy");
		call("status.create", "message", "Up the hill", "topic", "Hills");
		call("status.create", "message", "Down the river", "topic", "Rivers");
		Activity main = postsTab();
		// Four hot posts: the two made here and the two that postsTab creates.
		List<View> hot = rows(main, R.id.lv_dynamic_hot_list, R.id.layout_praise);
		assertEquals(4, hot.size());
		AppRun.click(main, R.id.tv_topic_one);
		Intent topicPage = shadowOf(main).getNextStartedActivity();
		// The shortcut shows the topic title wrapped in '#' marks, so a title T appears as '#T#'.
		assertEquals(text(main.getWindow().getDecorView(), R.id.tv_topic_one), "#" + topicPage.getStringExtra("topicTitle") + "#");
		List<View> topics = rows(main, R.id.lv_topic_list, R.id.tv_topic_title);
		assertEquals(4, topics.size());
		android.widget.ListView list = AppRun.view(main, R.id.lv_topic_list);
		// performItemClick needs the adapter position, so the child's index is offset by the first
		// visible position.
		list.performItemClick(topics.get(0), list.indexOfChild(topics.get(0)) + list.getFirstVisiblePosition(), 0);
		Activity topic = AppRun.next(main);
		assertEquals(TopicManagerActivity.class, topic.getClass());
		assertEquals(text(topics.get(0), R.id.tv_topic_title), topic.getIntent().getStringExtra("topicTitle"));
	}
}
