/*
 * Checks the post editor. One test fills in text, two picked photos, a camera photo, a mention, a
 * location and a topic. It publishes the post, then checks the backend Status record and the head
 * of the followed feed. The other test taps send with nothing entered. The location comes from the
 * LocationManager shadow, and the address comes from ShadowPlaceGeocoder, whose static address
 * must be set before location is tapped. Each picker or camera step is answered with AppRun.result
 * after the test checks the intent the editor started.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.view.activity.DynamicCreateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Publishing a post from the Posts tab: text, photos, camera, @mention, location, topic; an empty post is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DynamicCreateTest {

	/** The geocoder finds the address the test sets. */
	@Implements(Geocoder.class)
	public static class ShadowPlaceGeocoder {
		/**
		 * This field is static so the test can set it before the editor looks up the place. It
		 * stays set for later tests in the same JVM.
		 */
		static Address address;

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			// Latitude, longitude and maxResults are ignored, and the lookup always returns a list
			// holding this one address.
			return Collections.singletonList(address);
		}
	}

	/**
	 * Writes a 20x20 ARGB_8888 bitmap as a PNG into the cache, so callers get a real image file.
	 */
	static String png(String name) throws Exception {
		File file = new File(AppRun.context().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/** Taps the photo grid's last cell (the add cell) and picks {@code label} in the sheet. */
	static void addMedia(Activity create, String label) {
		ViewGroup grid = AppRun.view(create, R.id.grid_picture);
		// The add cell is the grid's last child and shifts as items are added, so its index is
		// recomputed on each call.
		grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_photo).performClick();
		AppRun.idle(300);
		DynamicFeedTest.sheet(label);
	}

	@Test
	@Config(shadows = ShadowPlaceGeocoder.class)
	public void publishesAPostThatHeadsTheFeed() throws Exception {
		Activity main = DynamicFeedTest.postsTab();
		AppRun.click(main, R.id.imageBtn);
		Activity create = AppRun.next(main);
		((EditText) AppRun.view(create, R.id.tv_input)).setText("Sunny day by the river");

		addMedia(create, "Choose photos");
		// Choosing photos starts the photo picker for a result, and its class name is checked
		// before any result is fed back.
		assertEquals("com.wq.photo.MediaChoseActivity", shadowOf(create).peekNextStartedActivityForResult().intent.getComponent().getClassName());
		// The picker's answer is an ArrayList of file paths under "data".
		AppRun.result(create, Activity.RESULT_OK, new Intent().putExtra("data", new ArrayList<>(Arrays.asList(png("a.png"), png("b.png")))));
		addMedia(create, "Take photo");
		// The camera intent carries its output Uri. A PNG is moved to that path before OK is
		// returned with no data.
		Uri shot = shadowOf(create).peekNextStartedActivityForResult().intent.getParcelableExtra("output");
		new File(png("c.png")).renameTo(new File(shot.getPath()));
		AppRun.result(create, Activity.RESULT_OK, null);
		// Four cells are expected: two picked photos, one shot and the add cell.
		assertEquals(4, ((ViewGroup) AppRun.view(create, R.id.grid_picture)).getChildCount());

		AppRun.click(create, R.id.layout_remind);
		User bob = new User();
		// Bob's id comes from the user record that postsTab created on the backend.
		bob.setId(new AVQuery<>("_User").whereEqualTo("name", "Bob").getFirst().getObjectId());
		bob.setName("Bob");
		// The mention picker returns a list of User objects under "key_data".
		AppRun.result(create, Activity.RESULT_OK, new Intent().putExtra("key_data", new ArrayList<>(Collections.singletonList(bob))));

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9087);
		fix.setLongitude(116.3975);
		fix.setTime(System.currentTimeMillis());
		// A GPS fix at 39.9087, 116.3975 with the current time is fed to the location shadow, and
		// the geocoder shadow then returns the address set below.
		shadowOf((LocationManager) AppRun.context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		Address address = new Address(Locale.US);
		address.setLocality("Beijing");
		address.setThoroughfare("Chang'an Avenue");
		ShadowPlaceGeocoder.address = address;
		AppRun.click(create, R.id.tv_location);
		AppRun.idle(1000);
		((ViewGroup) AppRun.view(create, R.id.layout_topic_tags)).getChildAt(0).performClick();
		List<String> texts = AppRun.texts(create);
		assertTrue(texts.toString(), texts.contains("Bob"));

		AppRun.click(create, R.id.textBtn);
		AppRun.idle(2000);
		assertTrue(create.isFinishing());
		AVObject post = new AVQuery<>("Status").whereEqualTo("message", "Sunny day by the river").getFirst();
		// Three media entries are expected, one for each photo; the add cell is not counted.
		assertEquals(3, ((List<?>) post.get("media")).size());
		// The mention is stored as a list of user ids under "at".
		assertEquals(Collections.singletonList(bob.getId()), post.get("at"));
		assertEquals("Morning run", post.get("topic"));
		assertTrue(String.valueOf(post.get("address")), String.valueOf(post.get("address")).contains("Chang'an Avenue"));

		main = AppRun.close();
		AppRun.idle(1000);
		// The feed shows the topic wrapped in # signs ahead of the message.
		assertEquals("#Morning run# Sunny day by the river",
				DynamicFeedTest.text(DynamicFeedTest.rows(main, R.id.lv_dynamic_follow_list, R.id.layout_praise).get(0), R.id.tv_status_content));
	}

	@Test
	public void refusesAnEmptyPost() throws Exception {
		AppRun.online();
		AppRun.signUp("13800000001", "secret", "Ann");
		// The editor is started directly with no extras and nothing entered.
		Activity create = AppRun.start(new Intent(AppRun.context(), DynamicCreateActivity.class));
		AppRun.click(create, R.id.textBtn);
		assertEquals("Add text, photos or a video", ShadowToast.getTextOfLatestToast());
		assertFalse(create.isFinishing());
		// The refused post must leave no Status record behind.
		assertEquals(0, new AVQuery<>("Status").count());
	}
}
