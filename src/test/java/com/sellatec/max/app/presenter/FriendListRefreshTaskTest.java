/*
 * Signs up Amy and Carl, shows Amy's friends tab, and only then makes them follow each other, so
 * the list on screen lacks Carl. It sets LastGetFriendListTime five hours back and runs
 * FriendListRefreshTask, which must refetch the friends into UserStorage with Carl as the only
 * friend. A second run straight after is also made.
 */
package com.sellatec.max.app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.entity.UserStorage;
import com.sellatec.max.app.util.PrefsUtils;
import com.sellatec.max.app.view.fragment.FriendListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FriendListRefreshTaskTest {

	@Test
	public void friendsAreFetchedAgainOnceTheIntervalHasPassed() throws Exception {
		AppRun.online();
		Account amy = AppRun.signUp("13800000001", "secret1", "Amy");
		Account carl = AppRun.signUp("13800000003", "secret3", "Carl");
		Activity main = FriendListTest.friendsTab(amy);
		// The task is built on the app's own user presenter from the data manager, not on a
		// separate one.
		FriendListRefreshTask task = new FriendListRefreshTask(AppContext.getInstance().getDataManager().getUserPresenter());
		FriendListTest.follow(carl, "secret3", amy);
		FriendListTest.follow(amy, "secret1", carl);
		// The follows happened after the tab loaded, so nothing on screen has changed yet.
		assertFalse(AppRun.texts(main).contains("Carl"));

		// the timer's run five hours after the last refresh, and the next one
		PrefsUtils.putPref(AppRun.context(), "LastGetFriendListTime", String.valueOf(System.currentTimeMillis() - 5 * 3600 * 1000L));
		task.run();
		AppRun.idle(1000);
		List<User> friends = UserStorage.getInstance().getUserFriendList();
		assertEquals(1, friends.size());
		assertEquals("Carl", friends.get(0).getName());
		// This run comes right after the refresh it follows, and no assertion follows it, so it
		// only has to finish without throwing.
		task.run();
	}
}
