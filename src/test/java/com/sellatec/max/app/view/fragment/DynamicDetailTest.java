/*
 * Checks a post's detail page. detail() opens it through the main screen's navigator for a post
 * made with the status.create cloud function. send() types a comment and submits it. tapComment()
 * taps the first comment row and then picks an item from the action sheet. The first test has Ann
 * comment, reply, delete, like and report on Bob's post. The second has Ann delete her own post
 * from the title-bar menu.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.avos.avoscloud.AVQuery;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.view.activity.BaseActivity;
import com.sellatec.max.app.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A post's page: comment, reply, like and the likes list, report, and deleting a comment or one's own post. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DynamicDetailTest {

	static Activity detail(String statusId) {
		// The main screen is started first because the navigator belongs to it.
		Activity main = AppRun.start(new Intent(AppRun.context(), MainActivity.class).putExtra("MainTabIdx", 1));
		((BaseActivity) main).getPageNavigator().openDynamicDetail(statusId);
		Activity detail = AppRun.next(main);
		AppRun.idle(1000);
		return detail;
	}

	static void send(Activity detail, String text) {
		((EditText) AppRun.view(detail, R.id.edit_comment_send)).setText(text);
		AppRun.click(detail, R.id.btn_comment_send);
		AppRun.idle(1000);
	}

	static void tapComment(Activity detail, String label) {
		ListView list = AppRun.view(detail, R.id.lv_dynamic_del);
		// The first comment row sits just after the header views, so its child index and its
		// adapter position both equal the header count.
		int first = list.getHeaderViewsCount();
		list.performItemClick(list.getChildAt(first), first, 0);
		AppRun.idle(300);
		DynamicFeedTest.sheet(label);
		AppRun.idle(1000);
	}

	@Test
	public void commentsRepliesLikesAndReports() throws Exception {
		AppRun.online();
		AppRun.signUp("13800000002", "secret", "Bob");
		// Bob creates the post while he is signed in. Ann signs up afterwards and becomes the user
		// viewing it.
		String statusId = (String) DynamicFeedTest.call("status.create", "message", "Bob at the lake");
		AppRun.signUp("13800000001", "secret", "Ann");
		Activity detail = detail(statusId);

		AppRun.click(detail, R.id.layout_to_comment);
		send(detail, "Nice view");
		assertTrue(AppRun.texts(detail).contains("Comments 1"));
		tapComment(detail, "Reply");
		// The reply targets the comment's author, Ann herself.
		assertTrue(AppRun.texts(detail).contains("Reply to Ann"));
		send(detail, "Thanks");
		List<String> texts = AppRun.texts(detail);
		assertTrue(texts.toString(), texts.contains("Reply to Ann: Thanks") && texts.contains("Comments 2"));
		assertEquals(2, new AVQuery<>("Comment").count());
		// Deleting one comment takes both the header count and the backend count from 2 to 1.
		tapComment(detail, "Delete");
		assertTrue(AppRun.texts(detail).contains("Comments 1"));
		assertEquals(1, new AVQuery<>("Comment").count());

		AppRun.click(detail, R.id.layout_to_praise);
		AppRun.idle(1000);
		AppRun.click(detail, R.id.rl_praise);
		AppRun.idle(1000);
		texts = AppRun.texts(detail);
		// Ann's name must come after the Likes 1 label in the screen's texts.
		assertTrue(texts.toString(), texts.contains("Likes 1") && texts.indexOf("Ann") > texts.indexOf("Likes 1"));
		assertEquals(1, new AVQuery<>("Like").count());

		// The title-bar button opens a sheet, which for another user's post offers a report item.
		detail.findViewById(R.id.rightContainer).findViewById(R.id.imageBtn).performClick();
		AppRun.idle(300);
		DynamicFeedTest.sheet("Report as inappropriate");
		AppRun.idle(1000);
		assertEquals(1, new AVQuery<>("Report").count());
	}

	@Test
	public void deletesOwnPost() throws Exception {
		AppRun.online();
		AppRun.signUp("13800000001", "secret", "Ann");
		String statusId = (String) DynamicFeedTest.call("status.create", "message", "Ann at home");
		Activity detail = detail(statusId);
		detail.findViewById(R.id.rightContainer).findViewById(R.id.imageBtn).performClick();
		AppRun.idle(300);
		// For one's own post, the same menu's Delete removes the post and finishes the page.
		DynamicFeedTest.sheet("Delete");
		AppRun.idle(1000);
		assertTrue(detail.isFinishing());
		assertEquals(0, new AVQuery<>("Status").count());
	}
}
