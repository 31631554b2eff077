/*
 * at feeds a GPS fix to Robolectric's LocationManager and sets the address list the shadow
 * geocoder returns. The first test opens the main screen and reads the signed-in user back from
 * the backend. broadcasts registers a receiver for map_location, creates and binds
 * BMapLocationService, and returns whatever arrived. Order matters throughout: the position and
 * address must be in place before the screen or the service starts asking for them.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.util.BaiduLocationHelperTest.ShadowAddressGeocoder;
import com.sellatec.max.app.view.BMapLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A position from Android's location, reverse-geocoded, reaches the travel list's presenter (which keeps
 * it with the user) and the bound location service's map_location broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAddressGeocoder.class)
public class LocationTest {

	/** Android's location reports this position, where the geocoder finds the address in this city (none when null). */
	static void at(double latitude, double longitude, String city) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) AppRun.context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		Address address = new Address(Locale.CHINA);
		address.setLocality(city);
		// A null city gives the geocoder an empty list, the case the last test checks.
		ShadowAddressGeocoder.addresses = city == null ? Collections.<Address>emptyList() : Collections.singletonList(address);
	}

	@Test
	public void theTravelListKeepsTheUsersPositionAndCity() throws Exception {
		at(31.2304, 121.4737, "上海市");
		// The main screen opens only after the position is set, so the first fix it sees is this
		// one.
		LokerTabTest.main("13800000001", "Ann", 0);
		AppRun.idle(1000);
		// The user is read back from the backend, which checks that the location and city were
		// saved, not only shown.
		AVObject me = new AVQuery<>("_User").get(AVUser.getCurrentUser().getObjectId());
		// A tolerance of 1e-9 allows only floating-point rounding, so the exact coordinates from
		// at must be stored.
		assertEquals(31.2304, me.getAVGeoPoint("location").getLatitude(), 1e-9);
		assertEquals(121.4737, me.getAVGeoPoint("location").getLongitude(), 1e-9);
		assertEquals("上海市", me.getString("city"));
	}

	/** The map_location broadcasts the bound service sends for this position. */
	static List<Intent> broadcasts(double latitude, double longitude, String city) {
		at(latitude, longitude, city);
		// The receiver appends into this list, and the test reads it after the idle wait.
		final List<Intent> got = new ArrayList<>();
		AppRun.context().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				got.add(intent);
			}
		}, new IntentFilter("map_location"), Context.RECEIVER_NOT_EXPORTED);
		// The service is bound only after the receiver is registered, so its first broadcast is
		// not missed.
		Robolectric.buildService(BMapLocationService.class).create().bind();
		AppRun.idle(1000);
		return got;
	}

	@Test
	public void theBoundServiceBroadcastsTheFirstFixThenItsCity() {
		List<Intent> got = broadcasts(39.9087, 116.3975, "北京市");
		// Two broadcasts arrive: the fix itself, with no data extra, then one carrying the city
		// together with the coordinates again.
		assertEquals(2, got.size());
		assertEquals(116.3975, got.get(0).getDoubleExtra("myLongitude", 0), 1e-9);
		assertFalse(got.get(0).hasExtra("data"));
		assertEquals("北京市", got.get(1).getStringExtra("data"));
		assertEquals(39.9087, got.get(1).getDoubleExtra("myLatitude", 0), 1e-9);
	}

	@Test
	public void aPlaceWithNoAddressSendsNoCity() {
		// With no address only the first broadcast is sent, and a toast reports that nothing was
		// found.
		assertEquals(1, broadcasts(0, 0, null).size());
		assertEquals("抱歉，未能找到结果", ShadowToast.getTextOfLatestToast());
	}
}
