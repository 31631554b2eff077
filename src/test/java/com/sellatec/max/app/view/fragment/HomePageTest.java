/*
 * Drives another user's home page: its shown profile, following, opening a chat, and setting a
 * mark name. main enables IM, launches the app, moves the welcome pager to its last page and taps
 * start. home opens a given user's home page from that main screen through the page navigator, and
 * other tests in this package build on both helpers.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.avos.avoscloud.AVQuery;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.view.activity.BaseActivity;
import com.sellatec.max.app.view.activity.ChatLeanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	/** The main screen of a user signed in as login leaves one (IM open): the launcher, then the welcome pages' start. */
	static Activity main(Account account) {
		AccountManager.settingIM();
		Activity welcome = AppRun.settle(AppRun.launch(), 5000);
		android.support.v4.view.ViewPager pager = AppRun.view(welcome, R.id.welcome_pager);
		// Jumps to the last welcome page, where the start view is tapped; count - 1 is its index,
		// for example 2 for three pages.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		AppRun.idle(300);
		AppRun.click(welcome, R.id.welcome_start);
		return AppRun.settle(welcome, 1000);
	}

	/** The home page of this user, opened from the main screen as an avatar tap opens it. */
	static Activity home(Account me, String userId) {
		Activity main = main(me);
		((BaseActivity) main).getPageNavigator().openHomePage(userId);
		Activity home = AppRun.next(main);
		AppRun.idle(1000);
		return home;
	}

	@Test
	public void otherUsersPage() throws Exception {
		AppRun.online();
		Account bob = AppRun.signUp("13800000002", "secret2", "Bob");
		// The bio is saved while Bob is signed in, before Amy signs up, so it shows on his page.
		bob.setBio("Likes hills");
		bob.save();
		Account me = AppRun.signUp("13800000001", "secret1", "Amy");
		Activity home = home(me, bob.getId());
		List<String> shown = AppRun.texts(home);
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Bob", "Likes hills", "Follow", "Message")));

		AppRun.click(home, R.id.layout_attention);
		assertTrue(AppRun.texts(home).contains("Unfollow"));
		// A Follow record with Amy as user and Bob as target proves the tap was stored.
		assertEquals(1, new AVQuery<>("Follow").whereEqualTo("user", me.getId()).whereEqualTo("target", bob.getId()).count());

		AppRun.click(home, R.id.layout_send_message);
		assertTrue(AppRun.next(home) instanceof ChatLeanActivity);
		home = AppRun.close();

		// The image button in the title's right container opens the page's popup; the mark-name
		// item is then clicked inside it.
		AppRun.view(home, R.id.rightContainer).findViewById(R.id.imageBtn).performClick();
		HomePageFragment page = (HomePageFragment) ((BaseActivity) home).getSupportFragmentManager().findFragmentById(R.id.container);
		page.popupWindow.getContentView().findViewById(R.string.popupwindow_mark_name).performClick();
		Activity input = AppRun.next(home);
		((EditText) AppRun.view(input, R.id.et_input)).setText("Bobby");
		AppRun.click(input, R.id.textBtn);
		AppRun.idle(1000);
		// Exactly one MarkName record exists after saving Bobby.
		assertEquals(1, new AVQuery<>("MarkName").count());
		home = AppRun.close();
		AppRun.idle(1000);
		shown = AppRun.texts(home);
		// The mark name becomes the page's first text, and the real name shows beside the Original
		// name label; the 1 is the fan count from Amy's follow.
		assertEquals("Bobby", shown.get(0));
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Original name", "Bob", "1", "Fans")));
	}
}
