/*
 * Runs the settings, feedback and about screens, each opened from the side menu as a signed-in
 * user. The first test walks settings in order. A bound phone blocks rebinding, the notify switch
 * writes key_is_notify and is read back on a fresh screen, clearing the cache deletes files in the
 * tmp dir, and logout clears the current user and returns to login. Feedback is checked for the
 * empty case and for two submissions landing in one thread.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.PrefsUtils;
import com.sellatec.max.app.util.StorageUtils;
import com.sellatec.max.app.view.activity.FeedBackActivity;
import com.sellatec.max.app.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * From the side menu: the settings (notify switch, a bound phone, clear cache, logout; BindPhoneTest binds
 * one, SetUpUpdateTest checks for updates), feedback sent to the backend's feedback thread, the about screen's version.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUpTest {

	@Test
	public void settingsKeepTheSwitchClearTheCacheAndLogOut() throws Exception {
		Activity main = LokerTabTest.main("13800000001", "Ann", 0);
		Activity setUp = LokerTabTest.menu(main, R.string.main_tab_setting);
		assertTrue(AppRun.texts(setUp).contains("Bound"));
		AppRun.click(setUp, R.id.layout_phone_bind);
		assertEquals("This account already has a bound phone", ShadowToast.getTextOfLatestToast());
		// The toast alone answers the tap; no bind screen opens.
		assertNull(AppRun.next(setUp));

		CompoundButton notify = AppRun.view(setUp, R.id.switchbtn_notify_receive);
		assertTrue(notify.isChecked());
		notify.performClick();
		// The read's default is true, so only a stored false passes this assert.
		assertEquals(false, PrefsUtils.getPref(setUp, "key_is_notify", true));
		// A new settings screen is opened so the switch state comes from the stored preference,
		// not from the old view.
		setUp = LokerTabTest.menu(AppRun.close(), R.string.main_tab_setting);
		assertFalse(((CompoundButton) AppRun.view(setUp, R.id.switchbtn_notify_receive)).isChecked());

		File cached = new File(StorageUtils.getTmpDir(), "photo.jpg");
		// createNewFile returns false if the file already exists, so this also checks that the tmp
		// dir starts without it.
		assertTrue(cached.createNewFile());
		AppRun.click(setUp, R.id.layout_cache);
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
		assertFalse(cached.exists());

		AppRun.click(setUp, R.id.bt_logout);
		Activity login = AppRun.next(setUp);
		assertEquals(LoginActivity.class, login.getClass());
		assertNull(AVUser.getCurrentUser());
		login.onBackPressed();
		// Backing out of login after logout leaves the main screen finishing too.
		assertTrue(main.isFinishing());
	}

	@Test
	public void feedbackGoesToTheUsersThread() throws Exception {
		Activity setUp = LokerTabTest.menu(LokerTabTest.main("13800000001", "Ann", 0), R.string.main_tab_setting);
		AppRun.click(setUp, R.id.layout_idea);
		Activity feedback = AppRun.next(setUp);
		assertEquals(FeedBackActivity.class, feedback.getClass());
		AppRun.click(feedback, R.id.bt_submit);
		assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());
		// An empty submit stores nothing on the server.
		assertEquals(0, new AVQuery<>("FeedbackReply").count());

		for (String idea : new String[]{"Maps load slowly", "Add a dark theme"}) {
			((EditText) AppRun.view(feedback, R.id.phone_number)).setText(idea);
			AppRun.click(feedback, R.id.bt_submit);
			assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
			assertTrue(feedback.isFinishing());
			AppRun.click(AppRun.close(), R.id.layout_idea);
			// Each submit finishes the feedback screen, so a new one is opened from settings for
			// the next idea.
			feedback = AppRun.next(setUp);
		}
		List<AVObject> thread = new AVQuery<>("FeedbackReply").orderByAscending("createdAt").find();
		assertEquals("Maps load slowly", thread.get(0).getString("content"));
		assertEquals("Add a dark theme", thread.get(1).getString("content"));
		// Both replies point at the same feedback, so one user keeps a single thread however many
		// times they write.
		assertEquals(thread.get(0).getString("feedback"), thread.get(1).getString("feedback"));
	}

	@Test
	public void aboutShowsThePackagesVersion() throws Exception {
		Activity about = LokerTabTest.menu(LokerTabTest.main("13800000001", "Ann", 0), R.string.home_about);
		assertTrue(AppRun.texts(about).contains("Version 1.0"));
	}
}
