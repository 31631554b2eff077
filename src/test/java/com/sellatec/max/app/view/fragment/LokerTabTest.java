/*
 * Drives the app end to end under Robolectric to check the Loker tab and the screens it leads to.
 * Each test starts from main(), which signs a user up online, sets up chat and walks past the
 * welcome pager; menu() then opens side-menu screens from that main screen, and PointsTest and
 * RecorderTest reuse both helpers. Screens are followed with AppRun.next and ended with
 * AppRun.close, so every click, next and close must stay in order or later lookups act on the
 * wrong activity.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.CloudServer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.Team;
import com.sellatec.max.app.util.PrefsUtils;
import com.sellatec.max.app.view.activity.BaseActivity;
import com.sellatec.max.app.view.activity.FeedBackActivity;
import com.sellatec.max.app.view.activity.FriendAddActivity;
import com.sellatec.max.app.view.activity.HomePageActivity;
import com.sellatec.max.app.view.activity.LoginActivity;
import com.sellatec.max.app.view.activity.LokerIdActivity;
import com.sellatec.max.app.view.activity.LokerTeamActivity;
import com.sellatec.max.app.view.scanning.ZBarScannerActivityOld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTabHost;

import java.util.Collections;

/**
 * The Loker tab's entries, the Loker ID card and its QR code, the teams in three tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LokerTabTest {

	/** The main screen after the app's start for a user signed up with these points (and the chat database set up, as login does). */
	static Activity main(String phone, String name, int points) throws Exception {
		// Everything on the account is saved before the launch, so the app reads the given points
		// from its first screen on.
		AppRun.online();
		Account account = AppRun.signUp(phone, "secret1", name);
		account.put("points", points);
		account.save();
		AccountManager.settingIM();
		Activity welcome = AppRun.settle(AppRun.launch(), 5000);
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcome_pager);
		// The start button is pressed only after the pager is moved to its last page and given 300
		// ms to settle, the way a user swipes to reach it.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		AppRun.idle(300);
		AppRun.click(welcome, R.id.welcome_start);
		return AppRun.settle(welcome, 1000);
	}

	/** Opens a side menu entry as a user does: the header's avatar opens the menu. */
	static Activity menu(Activity main, int entry) {
		AppRun.click(main, R.id.headerLeft);
		AppRun.click(main, entry);
		return AppRun.next(main);
	}

	@Test
	public void lokerTabEntriesLeadWhereTheCodeSays() throws Exception {
		Activity main = main("13800000001", "Ann", 0);
		FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
		// the tab's indicator (Robolectric keeps it with its spec); a tap on it selects the tab
		ShadowTabHost.ShadowTabSpec loker = Shadow.extract(shadowOf(tabs).getSpecByTag("Loker"));
		// The badge is taken from the indicator before the tab is opened, so the same view can be
		// checked again after the unread entry is clicked.
		ImageView badge = (ImageView) loker.getIndicatorAsView().findViewById(R.id.tab_unread);
		assertTrue(badge.getVisibility() == View.VISIBLE);
		// Index 4 is the tab whose page carries the NEW mark; the 500 ms idle lets its fragment
		// attach before its texts are read.
		tabs.setCurrentTab(4);
		AppRun.idle(500);
		assertTrue(AppRun.texts(main).contains("NEW"));

		AppRun.click(main, R.id.layout_loker_scan);
		// The scan entry starts for a result with request code 1, so the test reads the started
		// intent instead of following a new activity.
		ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(ZBarScannerActivityOld.class.getName(), scan.intent.getComponent().getClassName());
		assertEquals(1, scan.requestCode);
		AppRun.click(main, R.id.layout_loker_search);
		Activity search = AppRun.next(main);
		assertEquals(FriendAddActivity.class, search.getClass());
		assertEquals("Find friends", search.getIntent().getStringExtra("title"));
		// Each close ends the screen just opened, so the next click acts on the main screen again.
		AppRun.close();
		AppRun.click(main, R.id.layout_loker_help);
		assertEquals(FeedBackActivity.class, AppRun.next(main).getClass());
		AppRun.close();
		AppRun.click(main, R.id.layout_loker_settle);
		assertEquals("earn_integral", AppRun.next(main).getIntent().getStringExtra("type"));
		AppRun.close();

		// the entry marked new: the mark and the tab's badge go once it is clicked, and stay gone
		AppRun.click(main, R.id.layout_loker_unread);
		assertEquals(LokerTeamActivity.class, AppRun.next(main).getClass());
		AppRun.close();
		assertFalse(AppRun.texts(main).contains("NEW"));
		assertEquals(View.GONE, badge.getVisibility());
		// The cleared state is kept in the preference lokerUnRead set to true, which is what keeps
		// the mark gone after this screen.
		assertTrue((Boolean) PrefsUtils.getPref(main, "lokerUnRead", false));
	}

	@Test
	public void lokerIdShowsTheIdAndAQrCodeOfTheShareLinkThatTheScanOpens() throws Exception {
		Activity main = main("13800000001", "Ann", 0);
		Account account = AccountManager.getCurrentAccount();
		Activity card = menu(main, R.string.loker_id);
		assertEquals(LokerIdActivity.class, card.getClass());
		assertTrue(AppRun.texts(card).contains("Loker ID: " + account.getMyId()));

		// The code is read back from the bitmap that the card's image view shows, so the rendered
		// pixels are checked, not just the text handed to the encoder.
		Bitmap qr = ((BitmapDrawable) ((ImageView) AppRun.view(card, R.id.iv_scanning_area)).getDrawable()).getBitmap();
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		// the avatar's square in the centre holds none of the code's black modules
		for (int y = -45; y < 45; y++) {
			for (int x = -45; x < 45; x++) {
				assertTrue(pixels[(qr.getHeight() / 2 + y) * qr.getWidth() + qr.getWidth() / 2 + x] != 0xff000000);
			}
		}
		// Fully transparent pixels (value 0) become opaque white, so the luminance source sees a
		// light background around the modules instead of black.
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = pixels[i] == 0 ? 0xffffffff : pixels[i];
		}
		// read as the app draws it, square and unturned
		String link = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
				Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
		// The decoded text is the server's share_user link for the account's object id, not its
		// Loker ID number.
		assertEquals(CloudServer.ADDRESS + "share_user/" + account.getId(), link);
		AppRun.close();

		// the app's own scan (the side menu's) reads the link as the user's home page
		AppRun.click(main, R.id.headerLeft);
		AppRun.click(main, R.string.main_tab_scanning);
		// The scanner itself is not run; its result is fed back with the link under SCAN_RESULT,
		// as a scanner returning RESULT_OK would.
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("SCAN_RESULT", link));
		Intent home = shadowOf(main).getNextStartedActivity();
		assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(account.getId(), home.getStringExtra("userId"));
	}

	/** The slogan of the first team listed on the teams screen. */
	static String firstTeam(Activity teams) {
		ListView list = AppRun.view(teams, R.id.lv_fight_team);
		// Adding the header count skips any header rows, so the first data item is read whatever
		// headers the list has.
		return ((Team) list.getItemAtPosition(list.getHeaderViewsCount())).getSlogan();
	}

	@Test
	public void teamsShowInThreeTabsAndNeedASignedInUser() throws Exception {
		Activity main = main("13800000001", "Ann", 0);
		AVUser me = AVUser.getCurrentUser();
		// The team is set by object id, looked up by name, so the teams screen has a team of the
		// user's own to show with its "Members 1/50" line.
		me.put("team", new AVQuery<>("Team").whereEqualTo("name", "Dawn Runners").getFirst().getObjectId());
		me.save();
		((BaseActivity) main).getPageNavigator().openLokerTeam();
		Activity teams = AppRun.next(main);
		AppRun.idle(1000);
		// the user's own team heads the list; the newest team comes first
		assertTrue(AppRun.texts(teams).contains("Members 1/50"));
		assertEquals("Every street once", firstTeam(teams));
		// Each tab click reloads the list, so the 500 ms idle is needed before the first team is
		// read.
		AppRun.click(teams, R.id.rl_hot);
		AppRun.idle(500);
		assertEquals("Five kilometres before breakfast", firstTeam(teams));
		AppRun.click(teams, R.id.rl_strong);
		AppRun.idle(500);
		assertEquals("One summit a month", firstTeam(teams));
		AppRun.close();

		// signed out, the teams screen opens login in its place (finishing while it starts, so it never resumes)
		AVUser.logOut();
		((BaseActivity) main).getPageNavigator().openLokerTeam();
		// The intent the navigator started is built into a LokerTeamActivity directly, so the
		// login intent that it starts in turn can be read from its own shadow.
		Activity signedOut = Robolectric.buildActivity(LokerTeamActivity.class, shadowOf(main).getNextStartedActivity()).create().start().get();
		assertTrue(signedOut.isFinishing());
		assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
	}
}
