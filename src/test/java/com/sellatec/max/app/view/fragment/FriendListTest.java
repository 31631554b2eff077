/*
 * Covers the Friends tab: who shows as a friend, grouping under initial letters, refresh after an
 * unfollow, and switching to the fans list through the title popup. follow signs the given account
 * in and then calls the follow function, so the account left signed in is whoever followed last.
 * friendsTab opens the main screen and selects the Friends tab; other tests reuse it as their way
 * in.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TabHost;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FriendListTest {

	public static void follow(Account who, String password, Account target) throws Exception {
		// The cloud function acts for the signed-in user, hence the login before every call.
		AVUser.logIn(who.getUsername(), password, Account.class);
		AVCloud.callFunction("user.follow", Collections.singletonMap("userId", target.getId()));
	}

	/** The main screen on its Friends tab. */
	public static Activity friendsTab(Account me) {
		Activity main = HomePageTest.main(me);
		((TabHost) AppRun.view(main, android.R.id.tabhost)).setCurrentTab(3);
		AppRun.idle(1000);
		return main;
	}

	@Test
	public void friendsTab() throws Exception {
		AppRun.online();
		Account amy = AppRun.signUp("13800000001", "secret1", "Amy");
		Account bob = AppRun.signUp("13800000002", "secret2", "Bob");
		Account carl = AppRun.signUp("13800000003", "secret3", "Carl");
		Account tomas = AppRun.signUp("13800000004", "secret4", "Tomas");
		Account lei = AppRun.signUp("13800000005", "secret5", "李雷");
		follow(bob, "secret2", amy);
		follow(carl, "secret3", amy);
		follow(tomas, "secret4", amy);
		follow(lei, "secret5", amy);
		// the backend lists friends in the order Amy followed them; the list groups them A to Z
		follow(amy, "secret1", lei);
		follow(amy, "secret1", bob);
		follow(amy, "secret1", tomas);
		// Amy is already the signed-in user here, since she made the last follow calls.
		Activity main = friendsTab(amy);
		List<String> shown = AppRun.texts(main);
		// The letter B anchors the check, because how many texts come before the list depends on
		// the tab's header.
		int first = shown.indexOf("B");
		assertEquals(shown.toString(), Arrays.asList("B", "Bob", "L", "李雷", "T", "Tomas"), shown.subList(first, first + 6));
		// Carl follows Amy but is not followed back, so he must not appear among her friends.
		assertFalse(shown.contains("Carl"));

		// Amy unfollows Tomas: Refresh shows her current friends only
		AVCloud.callFunction("user.unfollow", Collections.singletonMap("userId", tomas.getId()));
		// The text button in the title bar's right container is the refresh action.
		AppRun.view(main, R.id.rightContainer).findViewById(R.id.textBtn).performClick();
		AppRun.idle(1000);
		shown = AppRun.texts(main);
		assertTrue(shown.toString(), shown.contains("李雷") && !shown.contains("Tomas"));

		// Tapping the title opens RelationFragment's popup; its fans item is then found inside the
		// popup's content view.
		AppRun.click(main, R.id.centerContainer);
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof RelationFragment) {
				((RelationFragment) f).popupWindow.getContentView().findViewById(R.string.popupwindow_fans).performClick();
			}
		}
		AppRun.idle(1000);
		shown = AppRun.texts(main);
		assertEquals("Fans", shown.get(0));
		// The fans list is newest first, and each fan is labelled Unfollow when Amy follows them
		// back and Follow otherwise.
		assertEquals(Arrays.asList("李雷", "Unfollow", "Tomas", "Follow", "Carl", "Follow", "Bob", "Unfollow"), shown.subList(4, 12));
	}
}
