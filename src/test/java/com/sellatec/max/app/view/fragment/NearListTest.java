/*
 * Checks the nearby-people channel of the add-friend screen. Users are placed at saved geo points,
 * the device fix is fed through Robolectric's LocationManager, and a shadowed geocoder returns a
 * set address. The list then shows only users with a location, nearest first, and the signed-in
 * user's own fix is saved back to the cloud; a second test pins distance text under a locale whose
 * decimal separator is a comma.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.util.BaiduLocationHelperTest;
import com.sellatec.max.app.view.adapter.NearUserAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BaiduLocationHelperTest.ShadowAddressGeocoder.class)
public class NearListTest {

	/**
	 * The point is saved on the account, so later location queries made from other accounts find
	 * it.
	 */
	static void at(Account user, double latitude, double longitude) throws Exception {
		user.setLocation(new AVGeoPoint(latitude, longitude));
		user.save();
	}

	@Test
	public void nearbyPeople() throws Exception {
		AppRun.online();
		at(AppRun.signUp("13800000002", "secret2", "Bob"), 39.92, 116.40);
		at(AppRun.signUp("13800000003", "secret3", "Carl"), 31.23, 121.47);
		// This user gets no location, and the list is expected to leave him out.
		AppRun.signUp("13800000004", "secret4", "Dan");
		Account amy = AppRun.signUp("13800000001", "secret1", "Amy");
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9087);
		fix.setLongitude(116.3975);
		fix.setTime(System.currentTimeMillis());
		// Distances are measured from this fix: Bob is 0.0113° of latitude away, about 1.26 km,
		// which the list shows as 1km.
		shadowOf((LocationManager) AppRun.context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		Address address = new Address(Locale.CHINA);
		address.setLocality("北京市");
		BaiduLocationHelperTest.ShadowAddressGeocoder.addresses = Collections.singletonList(address);
		Activity near = FriendAddTest.channel(amy, R.string.friend_add_channel_near);
		AppRun.idle(2000);

		List<String> shown = AppRun.texts(near);
		// The first four texts are left out; only the rows and the load-more footer are compared.
		assertEquals(Arrays.asList("Bob", "1km", "Carl", "1068km", "Pull up to load more"), shown.subList(4, shown.size()));
		assertEquals(39.9087, ((AVGeoPoint) AVUser.getQuery().get(amy.getId()).get("location")).getLatitude(), 0.001);
	}

	@Test
	public void distanceUnderACommaLocale() {
		Locale shown = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			// 1.2 km shows as 1km, so no decimal part and no comma appear even under the German
			// locale.
			assertEquals("1km", NearUserAdapter.formatDistance(1.2));
		} finally {
			Locale.setDefault(shown);
		}
	}
}
