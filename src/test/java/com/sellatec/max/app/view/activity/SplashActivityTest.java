/*
 * Covers SplashActivity's routing, with two preferences as the switches. With key_is_first false
 * and version_code at the current version, a view link or a push extra leads on to its target
 * screen. With only key_is_first set, the launcher sends the user to login. With neither set, it
 * shows the welcome pager, whose start button then leads to the main screen.
 */
package com.sellatec.max.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.util.PrefsUtils;
import com.sellatec.max.app.util.SystemUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's routes (AppStart shows a first run signed out): a signed-in user leaves the welcome pages for the
 * main screen; one of this version goes there at once, and it opens what a link or a push names; after an update
 * the user signs in again.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void linksAndPushesAreHandedOnToTheMainScreen() throws Exception {
		AppRun.online();
		// Bob signs up first so his id can go into the link; Alice, signed up last, is the one the
		// app runs as.
		Account bob = AppRun.signUp("13800000002", "secret2", "Bob");
		AppRun.signUp("13800000001", "secret1", "Alice");
		AccountManager.settingIM();
		PrefsUtils.putPref(AppRun.context(), "key_is_first", false);
		PrefsUtils.putPref(AppRun.context(), "version_code", SystemUtils.getVersionCode());

		// A view intent with Bob's id as the id query parameter, aimed at SplashActivity, must end
		// on his home page.
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("max://user?id=" + bob.getObjectId()));
		Activity shown = AppRun.settle(AppRun.open(link.setClass(AppRun.context(), SplashActivity.class)), 5000);
		assertEquals(HomePageActivity.class, shown.getClass());
		assertTrue(AppRun.texts(shown).toString(), AppRun.texts(shown).contains("Bob"));

		// The push carries only the intent_key extra; its system-message value leads to
		// SystemListActivity.
		Intent push = new Intent(AppRun.context(), SplashActivity.class).putExtra("intent_key", "intent_key_system_message");
		assertEquals(SystemListActivity.class, AppRun.settle(AppRun.open(push), 5000).getClass());
	}

	@Test
	public void afterAnUpdateTheUserSignsInAgain() throws Exception {
		AppRun.online();
		AppRun.signUp("13800000002", "secret2", "Bob");
		PrefsUtils.putPref(AppRun.context(), "key_is_first", false);
		// No version_code is stored, which the launcher treats as an update and answers with the
		// login screen.
		assertEquals(LoginActivity.class, AppRun.settle(AppRun.launch(), 5000).getClass());
	}

	@Test
	public void aSignedInUserLeavesTheWelcomePagesForTheMainScreen() throws Exception {
		AppRun.online();
		AppRun.signUp("13800000002", "secret2", "Bob");
		AccountManager.settingIM();
		// Neither preference is set, so the launcher shows the welcome pager.
		Activity shown = AppRun.settle(AppRun.launch(), 5000);
		ViewPager pager = (ViewPager) shown.findViewById(R.id.welcome_pager);
		// Jumps to the last welcome page, where the start button is then clicked.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		AppRun.idle(300);
		AppRun.click(shown, R.id.welcome_start);
		assertEquals(MainActivity.class, AppRun.settle(shown, 1000).getClass());
	}
}
