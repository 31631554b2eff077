/*
 * Checks the fans and followees lists reached from a home page. Two users follow Amy through the
 * cloud function; she signs back in, opens her fans list and follows one fan back, then unfollows
 * him from her followees list. tapFollow finds a row by its shown name and clicks that row's
 * action button. follows counts the backend's Follow records whose user is the given account, so
 * each tap is checked against stored state as well as against the button labels.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FollowListTest {

	/** Taps the follow button on the row of the user with this name. */
	static void tapFollow(Activity list, String name) {
		// Only rows currently laid out are children of the ListView, so a name scrolled out of
		// view is never tapped.
		ListView rows = AppRun.view(list, R.id.lv_xlist);
		for (int i = 0; i < rows.getChildCount(); i++) {
			TextView shown = rows.getChildAt(i).findViewById(R.id.follow_tv_name);
			// Rows that have no name view are skipped by the null check.
			if (shown != null && shown.getText().toString().equals(name)) {
				rows.getChildAt(i).findViewById(R.id.follow_btn_action).performClick();
			}
		}
		// Gives the follow or unfollow call time to complete before callers read the labels or the
		// stored count.
		AppRun.idle(1000);
	}

	static int follows(Account user) throws Exception {
		return new AVQuery<>("Follow").whereEqualTo("user", user.getId()).count();
	}

	@Test
	public void followersAndFollowees() throws Exception {
		AppRun.online();
		Account amy = AppRun.signUp("13800000001", "secret1", "Amy");
		AppRun.signUp("13800000002", "secret2", "Bob");
		// Each call follows as the account signed up just before it, so Bob and then Carl become
		// Amy's fans.
		AVCloud.callFunction("user.follow", Collections.singletonMap("userId", amy.getId()));
		AppRun.signUp("13800000003", "secret3", "Carl");
		AVCloud.callFunction("user.follow", Collections.singletonMap("userId", amy.getId()));
		// Signing Amy in again makes the screens below act as her rather than as Carl.
		AVUser.logIn("13800000001", "secret1", Account.class);
		Activity home = HomePageTest.home(amy, amy.getId());

		AppRun.click(home, R.id.layout_follower);
		Activity fans = AppRun.next(home);
		AppRun.idle(1000);
		// Fans are listed newest first, so Carl, who followed last, comes before Bob; each name is
		// followed by its button label.
		assertEquals(Arrays.asList("Carl", "Follow", "Bob", "Follow"), AppRun.texts(fans).subList(4, 8));
		tapFollow(fans, "Carl");
		assertEquals(Arrays.asList("Carl", "Unfollow"), AppRun.texts(fans).subList(4, 6));
		// One Follow record with Amy as user shows the tap stored exactly one follow.
		assertEquals(1, follows(amy));

		home = AppRun.close();
		AppRun.click(home, R.id.layout_followee);
		Activity followees = AppRun.next(home);
		AppRun.idle(1000);
		assertEquals(Arrays.asList("Carl", "Unfollow"), AppRun.texts(followees).subList(4, 6));
		tapFollow(followees, "Carl");
		// Tapping Unfollow on the same user removes that record, bringing the count back to zero.
		assertEquals(0, follows(amy));
	}
}
