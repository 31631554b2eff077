/*
 * Starts the praise-list and manage pages directly with an intent, since no screen leads to them,
 * after seeding a travel on the backend. In the first test one user publishes and another likes
 * through the cloud function, and the praise page must name the liker. In the second the manage
 * page, given the travelList type, must list the published travel by title.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.avos.avoscloud.AVCloud;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.view.activity.TravelManageActivity;
import com.sellatec.max.app.view.activity.TravelPraiseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * The praise list and the manage-my-travels screens, which nothing in the app opens,
 * started with the extras they read.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPraiseAndManageTest {

	@Test
	public void praiseListShowsWhoLiked() throws Exception {
		AppRun.online();
		AppRun.signUp("13800000009", "secret1", "Bob");
		String id = TravelTabTest.publish("Lakes", "", "Hiking", "2030-05-01");
		AppRun.signUp("13800000008", "secret1", "Carol");
		// The like is made as the user who signed up last, so that user is the one expected on the
		// list.
		AVCloud.callFunction("activity.like", Collections.singletonMap("activityId", id));
		Activity praise = AppRun.start(new Intent(AppRun.context(), TravelPraiseActivity.class).putExtra("travelId", id));
		AppRun.idle(1000);
		assertTrue(AppRun.texts(praise).containsAll(Arrays.asList("Likes", "Carol")));
	}

	@Test
	public void manageShowsTheTravelList() throws Exception {
		AppRun.online();
		AppRun.signUp("13800000009", "secret1", "Bob");
		TravelTabTest.publish("Lakes", "", "Hiking", "2030-05-01");
		// The type extra chooses what the page shows; with travelList it fills the same list view
		// that titles reads.
		Activity manage = AppRun.start(new Intent(AppRun.context(), TravelManageActivity.class).putExtra("type", "travelList"));
		AppRun.idle(1000);
		assertEquals(Arrays.asList("Lakes"), TravelTabTest.titles(manage));
	}
}
