/*
 * Exercises MainActivity end to end against the backend. The main helper marks the app as past its
 * first run for the current version, so the launcher lands on the main screen. Each test first
 * seeds backend data through sign-ups and cloud functions and only then opens that screen. The
 * tests cover the five tabs and the unread badge; the side menu's nine entries, the scanner's
 * three kinds of result and the double back; and the online-config ad dialog, which a second
 * opening does not show again.
 */
package com.sellatec.max.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.CloudServer;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.util.PrefsUtils;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.scanning.ZBarScannerActivityOld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen as a signed-in user reaches it from the launcher: its five tabs, its side menu, the scanner's
 * results, the start-up ad and the double back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The main screen as the launcher opens it for the signed-in user (whose chat the app sets up at its start). */
	private static Activity main() {
		// Sets up chat for whoever is signed in last, as the app does at its start.
		AccountManager.settingIM();
		// Both prefs are needed: without the first the launcher shows the welcome pages, and
		// without the current version code it sends the user to login.
		PrefsUtils.putPref(AppRun.context(), "key_is_first", false);
		PrefsUtils.putPref(AppRun.context(), "version_code", SystemUtils.getVersionCode());
		Activity shown = AppRun.settle(AppRun.launch(), 5000);
		assertEquals(MainActivity.class, shown.getClass());
		return shown;
	}

	/**
	 * Calls a cloud function with one parameter as the signed-in user; the result is ignored.
	 */
	private static void call(String function, String key, Object value) throws Exception {
		Map<String, Object> params = new HashMap<>();
		params.put(key, value);
		AVCloud.callFunction(function, params);
	}

	@Test
	public void tabsShowTheBackendsListsAndTheUnreadBadge() throws Exception {
		AppRun.online();
		// Bob publishes a trip and a post; he and Alice follow each other; he writes to her
		Account bob = AppRun.signUp("13800000002", "secret2", "Bob");
		Map<String, Object> trip = new HashMap<>();
		trip.put("title", "Trip to Lhasa");
		trip.put("startAt", "2030-01-10");
		trip.put("endAt", "2030-01-20");
		trip.put("joinEndAt", "2030-01-05");
		// Cloud calls act for the user signed in last, so the trip and post are Bob's, and the
		// follows switch users with logIn between them.
		AVCloud.callFunction("activity.create.v2", trip);
		call("status.create", "message", "Hello from the road");
		Account alice = AppRun.signUp("13800000001", "secret1", "Alice");
		call("user.follow", "userId", bob.getObjectId());
		AVUser.logIn("13800000002", "secret2", Account.class);
		call("user.follow", "userId", alice.getObjectId());
		// Alice is signed in last, so the app opens as her.
		AVUser.logIn("13800000001", "secret1", Account.class);
		AccountManager.settingIM();
		AVIMClient bobClient = AVIMClient.getInstance(bob.getObjectId());
		// Bob's client is opened and given time before creating the conversation; the callback
		// sends only once the conversation exists, and the idle lets the message arrive.
		bobClient.open(null);
		AppRun.idle(300);
		bobClient.createConversation(Collections.singletonList(alice.getObjectId()), new HashMap<String, Object>(), new AVIMConversationCreatedCallback() {
			@Override
			public void done(AVIMConversation conversation, AVIMException e) {
				AVIMTextMessage message = new AVIMTextMessage();
				message.setText("hi alice");
				conversation.sendMessage(message, null);
			}
		});
		AppRun.idle(500);

		Activity main = main();
		FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
		ArrayList<View> messagesTab = new ArrayList<>();
		main.getWindow().getDecorView().findViewsWithText(messagesTab, "Messages", View.FIND_VIEWS_WITH_TEXT);
		// The badge sits beside the tab label, so it is found through the label's parent.
		assertTrue(((View) messagesTab.get(0).getParent()).findViewById(R.id.tab_unread).isShown());
		// One expected text per tab index, in order: trips, posts, messages, friends, teams.
		String[] shows = {"Trip to Lhasa", "Hello from the road", "hi alice", "Bob", "Teams"};
		for (int i = 0; i < shows.length; i++) {
			tabs.setCurrentTab(i);
			// Each tab gets time to load its list before its text is checked.
			AppRun.idle(1000);
			assertTrue(shows[i], AppRun.texts(main).contains(shows[i]));
		}
		// after Messages and Friends cleared it, the trips tab's header button opens the side menu again
		tabs.setCurrentTab(0);
		AppRun.idle(500);
		// The loker_id text belongs to the side menu, so it is absent while the menu is closed and
		// present once headerLeft opens it.
		assertFalse(AppRun.texts(main).contains(main.getString(R.string.loker_id)));
		AppRun.click(main, R.id.headerLeft);
		assertTrue(AppRun.texts(main).contains(main.getString(R.string.loker_id)));
	}

	@Test
	public void sideMenuScannerAndBack() throws Exception {
		AppRun.online();
		Account bob = AppRun.signUp("13800000002", "secret2", "Bob");
		AppRun.signUp("13800000001", "secret1", "Alice");
		Activity main = main();
		// items and pages are parallel arrays; the eighth entry is the menu's name view rather
		// than a string, and it opens the user's home page.
		int[] items = {R.string.loker_id, R.string.main_tab_join_travel, R.string.main_tab_published_dynamic, R.string.my_integral,
				R.string.main_tab_my_orders, R.string.main_tab_setting, R.string.home_about, R.id.guang_residemenu_tv_name, R.string.main_tab_scanning};
		Class<?>[] pages = {LokerIdActivity.class, UserFragmentManageActivity.class, UserDynamicManagerActivity.class, IntegralManagerActivity.class,
				LokerMallActivity.class, SetUpActivity.class, AboutActivity.class, HomePageActivity.class, ZBarScannerActivityOld.class};
		Intent opened = null;
		for (int i = 0; i < items.length; i++) {
			// Each pass opens the menu, clicks one entry and checks the class of the next started
			// activity.
			AppRun.click(main, R.id.headerLeft);
			AppRun.click(main, items[i]);
			// After the loop, opened holds the scanner's intent, which the results below answer.
			opened = shadowOf(main).getNextStartedActivity();
			assertEquals(pages[i].getName(), opened.getComponent().getClassName());
		}

		// the scanner's results: a user's card, a travel's code, anything else
		shadowOf(main).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://localhost:8080/share_user/" + bob.getObjectId()));
		// A user-card result opens that user's home page, checked by his name.
		List<String> home = AppRun.texts(AppRun.next(main));
		assertTrue(home.toString(), home.contains("Bob"));
		// close returns to the main screen, which receives the next result.
		main = AppRun.close();
		shadowOf(main).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://localhost:8080/activity/42"));
		// A travel code passes its last path segment, here 42, as activityId.
		assertEquals("42", shadowOf(main).getNextStartedActivity().getStringExtra("activityId"));
		shadowOf(main).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://localhost:8080/shop/42"));
		// Any other path only shows the not-found toast.
		assertEquals(main.getString(R.string.scanning_not_find), ShadowToast.getTextOfLatestToast());

		// The first back only warns with a toast; the second one finishes.
		main.onBackPressed();
		assertEquals(main.getString(R.string.app_exit_tips), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void theStartAdShowsOnce() throws Exception {
		AppRun.online();
		AppRun.signUp("13800000001", "secret1", "Alice");
		// The ad comes from the onStartAD online-config value, a JSON with a url type and a
		// picture; the config is refreshed before the screen opens.
		AVObject param = new AVObject("_OnlineConfig");
		param.put("key", "onStartAD");
		param.put("value", "{\"type\":\"url\",\"pic\":\"" + CloudServer.ADDRESS + "ad.png\"}");
		param.save();
		AVAnalytics.updateOnlineConfig(AppRun.context());
		AppRun.idle(300);

		main();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertTrue(ad.findViewById(R.id.btn_go).isShown());
		AppRun.close();
		main();
		// Opening the screen again leaves the same latest dialog, so no second ad was shown.
		assertEquals(ad, ShadowDialog.getLatestDialog());
	}
}
