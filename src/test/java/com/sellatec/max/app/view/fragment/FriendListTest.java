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
		follow(bob, "secret2", amy);
		follow(carl, "secret3", amy);
		follow(amy, "secret1", bob);
		Activity main = friendsTab(amy);
		List<String> shown = AppRun.texts(main);
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("B", "Bob")));
		assertFalse(shown.contains("Carl"));

		AppRun.click(main, R.id.centerContainer);
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof RelationFragment) {
				((RelationFragment) f).popupWindow.getContentView().findViewById(R.string.popupwindow_fans).performClick();
			}
		}
		AppRun.idle(1000);
		shown = AppRun.texts(main);
		assertEquals(Arrays.asList("Fans", "Carl", "Follow", "Bob", "Unfollow"), Arrays.asList(shown.get(0), shown.get(4), shown.get(5), shown.get(6), shown.get(7)));
	}
}
