/*
 * Drives the topic page from the posts tab. The page opened for a topic must show the topic's name
 * and one post in its list, both in its default view and after the newest toggle is clicked.
 * Joining the topic then opens the post composer. A post sent from there is looked up on the
 * backend by its message text, to check it carries the topic's name.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.view.activity.BaseActivity;
import com.sellatec.max.app.view.activity.DynamicCreateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The topic page: its header, hot and new posts, and a post sent into the topic carries it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TopicTest {

	@Test
	public void topicPostsAndPostingIntoIt() throws Exception {
		Activity main = DynamicFeedTest.postsTab();
		((BaseActivity) main).getPageNavigator().openTopic("Morning run");
		Activity topic = AppRun.next(main);
		// The pause lets the topic page load its list before its texts and rows are read.
		AppRun.idle(1000);
		List<String> texts = AppRun.texts(topic);
		assertTrue(texts.toString(), texts.contains("Morning run"));
		assertEquals(1, DynamicFeedTest.rows(topic, R.id.lv_topic_detail_list, R.id.tv_status_content).size());
		AppRun.click(topic, R.id.rl_topic_newest);
		AppRun.idle(1000);
		// The same count of one is checked after switching to newest, so the one post shows in
		// both orderings.
		assertEquals(1, DynamicFeedTest.rows(topic, R.id.lv_topic_detail_list, R.id.tv_status_content).size());

		AppRun.click(topic, R.id.tv_join_topic);
		Activity create = AppRun.next(topic);
		// Joining must lead straight to the composer class, not to some other page.
		assertEquals(DynamicCreateActivity.class, create.getClass());
		((EditText) AppRun.view(create, R.id.tv_input)).setText("Ran ten miles");
		AppRun.click(create, R.id.textBtn);
		// The longer pause covers the send to the backend before the query below looks for the
		// post by its message.
		AppRun.idle(2000);
		AVObject post = new AVQuery<>("Status").whereEqualTo("message", "Ran ten miles").getFirst();
		assertEquals("Morning run", post.get("topic"));
	}
}
