/*
 * Opens a travel detail, a run detail and the invite screen as a signed-in user, taps the header's
 * share button, and reads the ShareObject the share screen receives. It checks the title, that the
 * image file exists, and that the URL is built on CloudServer.ADDRESS. It then taps each network
 * button and compares the latest toast with the app's failure string for that network.
 */
package com.sellatec.max.app.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.CloudServer;
import com.avoscloud.leanchatlib.model.Running;
import com.avoscloud.leanchatlib.model.RunningPace;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.view.activity.IntegralManagerActivity;
import com.sellatec.max.app.view.activity.RunningInfoActivity;
import com.sellatec.max.app.view.activity.TravelDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/**
 * A share builds its ShareObject and hands it to the chosen network; no client is
 * installed here, so each answers with the app's failure message.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/** Taps the share button in the screen's header and returns the share screen it opens. */
	static Activity share(Activity from) {
		// The share button is the imageBtn inside the header's rightContainer; AppRun.next returns
		// the activity that the tap started.
		AppRun.view(from, R.id.rightContainer).findViewById(R.id.imageBtn).performClick();
		AppRun.idle(500);
		return AppRun.next(from);
	}

	static ShareObject shared(Activity share) {
		// The share screen receives its ShareObject as a Serializable under "data".
		return (ShareObject) share.getIntent().getSerializableExtra("data");
	}

	@Test
	public void travelShareToEachNetwork() throws Exception {
		AppRun.signUp("13800000001", "secret1", "Ann");
		Map<String, Object> created = AVCloud.callFunction("activity.create.v2",
				Collections.singletonMap("title", "Lake walk"));
		String id = (String) created.get("activityId");
		// The activity is created by the first user through the cloud function, with only a title;
		// a second user then signs up and shares it.
		AppRun.signUp("13800000002", "secret2", "Bob");
		AppRun.online();
		Activity share = share(AppRun.start(new Intent(AppRun.context(), TravelDetailActivity.class)
				.putExtra("activityId", id)));
		assertEquals("Lake walk", shared(share).getTitle());
		assertTrue(shared(share).getImage().exists());
		// The URL is the server address, then "activity?id=", then the id the cloud function
		// returned.
		assertEquals(CloudServer.ADDRESS + "activity?id=" + id, shared(share).getUrl());
		AppRun.click(share, R.id.share_qq);
		// share_fail is formatted with the error text, whereas the Weibo and Weixin failures use
		// their own fixed strings.
		assertEquals(share.getString(R.string.share_fail, "QQ is not installed"), ShadowToast.getTextOfLatestToast());
		AppRun.click(share, R.id.share_weibo);
		assertEquals(share.getString(R.string.share_weibo_not_installed), ShadowToast.getTextOfLatestToast());
		AppRun.click(share, R.id.share_weixin_timeline);
		assertEquals(share.getString(R.string.share_weixin_not_installed), ShadowToast.getTextOfLatestToast());
		// A failed share leaves the share screen open.
		assertFalse(share.isFinishing());
	}

	@Test
	public void runShareCarriesTheSnapshot() throws Exception {
		AppRun.signUp("13800000001", "secret1", "Ann");
		AppRun.online();
		Running run = new Running();
		run.setTime("2016-05-01 07:00:00");
		run.setPaceInfo(new RunningPace());
		// The second stretch has one point (a brief resume before stopping).
		run.setLocations("[[{\"latitude\":30.0,\"longitude\":120.0},{\"latitude\":30.01,\"longitude\":120.01}],[{\"latitude\":30.02,\"longitude\":120.02}]]");
		Activity share = share(AppRun.start(new Intent(AppRun.context(), RunningInfoActivity.class).putExtra("running", run)));
		assertTrue(shared(share).getImage().exists());
		// The run's id is not known here, so only its shape is checked: word characters after
		// run?id=, with the ? escaped. ADDRESS goes into the pattern unescaped, so any dots in it
		// match any character.
		assertTrue(shared(share).getUrl().matches(CloudServer.ADDRESS + "run\\?id=\\w+"));
		AppRun.click(share, R.id.share_qzone);
		assertEquals(share.getString(R.string.share_fail, "QQ is not installed"), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void inviteShareToQQ() throws Exception {
		AppRun.signUp("13800000001", "secret1", "Ann");
		AppRun.online();
		Activity invite = AppRun.start(new Intent(AppRun.context(), IntegralManagerActivity.class).putExtra("type", "share_friends"));
		// The invite button is addressed by its string resource.
		AppRun.click(invite, R.string.loker_invite_qq_friends);
		// Here the toast is the bare error text, not wrapped in share_fail.
		assertEquals("QQ is not installed", ShadowToast.getTextOfLatestToast());
	}
}
