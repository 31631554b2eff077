/*
 * Drives the app against the in-process backend: Bob and Amy are signed up, Bob creates a trip and
 * a status, Amy creates a trip that Bob joins, and Amy then opens Bob's home page. The page's
 * created, joined and status rows each open a list that is checked at fixed text positions. The
 * find-follow screen is then used to follow Bob and like his post, and the stored Follow and Like
 * rows are counted. The log-ins between the cloud calls switch the acting account, so the order of
 * steps decides who owns each trip and post.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.view.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserListsTest {

	/**
	 * Takes alternating key and value arguments, so ("message", "Hello hills") gives
	 * {message=Hello hills}. An odd count throws at pairs[i + 1], a non-String key throws
	 * ClassCastException, and a repeated key keeps its last value.
	 */
	static Object call(String name, Object... pairs) throws Exception {
		Map<String, Object> params = new HashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			params.put((String) pairs[i], pairs[i + 1]);
		}
		return AVCloud.callFunction(name, params);
	}

	@Test
	public void travelsAndPosts() throws Exception {
		AppRun.online();
		Account bob = AppRun.signUp("13800000002", "secret2", "Bob");
		call("activity.create.v2", "title", "Hills walk", "content", "A walk", "startCity", "成都", "startAt", "2027-01-10", "endAt", "2027-01-12", "joinEndAt", "2027-01-05");
		call("status.create", "message", "Hello hills");
		Account amy = AppRun.signUp("13800000001", "secret1", "Amy");
		Object other = call("activity.create.v2", "title", "Sea trip", "content", "Sea", "startCity", "厦门", "startAt", "2027-01-10", "endAt", "2027-01-12", "joinEndAt", "2027-01-05");
		AVUser.logIn("13800000002", "secret2", Account.class);
		// The create call's result is read as a map that holds the new activity's id.
		call("activity.join", "activityId", ((Map) other).get("activityId"));
		AVUser.logIn("13800000001", "secret1", Account.class);
		Activity home = HomePageTest.home(amy, bob.getId());
		// In each list, texts 6 and 7 are the first item's title and content.
		assertEquals(Arrays.asList("Hills walk", "A walk"), list(home, R.id.home_page_layout_create).subList(6, 8));
		assertEquals(Arrays.asList("Sea trip", "Sea"), list(home, R.id.home_page_layout_join).subList(6, 8));
		// The status row shows the author, the post's time label 刚刚 (it was just made) and the
		// message.
		assertEquals(Arrays.asList("Bob", "刚刚", "Hello hills"), list(home, R.id.layout_dynamic).subList(4, 7));

		((BaseActivity) home).getPageNavigator().openFindFollow();
		Activity find = AppRun.next(home);
		AppRun.idle(1500);
		assertEquals(Arrays.asList("People you may like", "Bob", "刚刚", "Follow", "Hello hills"), AppRun.texts(find).subList(4, 9));
		AppRun.click(find, R.id.bt_follow);
		AppRun.click(find, R.id.layout_praise);
		// Both queries match the user field against Amy's id, so a count of one each shows that
		// the follow and the like were stored for her.
		assertEquals(1, new AVQuery<>("Follow").whereEqualTo("user", amy.getId()).count());
		assertEquals(1, new AVQuery<>("Like").whereEqualTo("user", amy.getId()).count());
	}

	/** The texts of the list the home page's row opens; the list is closed again. */
	static List<String> list(Activity home, int row) {
		AppRun.click(home, row);
		Activity list = AppRun.next(home);
		// Idling lets the list's backend data arrive before its texts are read.
		AppRun.idle(1500);
		List<String> shown = AppRun.texts(list);
		// Closing the list brings home back, so the next row's click and AppRun.next start from
		// it.
		AppRun.close();
		return shown;
	}
}
