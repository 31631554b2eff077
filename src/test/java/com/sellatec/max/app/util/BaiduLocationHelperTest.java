/*
 * Feeds a GPS fix to Robolectric's LocationManager shadow and makes every Geocoder return one
 * prepared Address. It then asks BaiduLocationHelper for a location and polls until the callback
 * stores the result. The reported latitude and longitude must equal the fix, and the address
 * string must join the prepared parts.
 */
package com.sellatec.max.app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.sellatec.max.app.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The position and address that BaiduLocationHelper (as AppContext initializes it) reports come from
 * Android's location and geocoder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BaiduLocationHelperTest.ShadowAddressGeocoder.class)
public class BaiduLocationHelperTest {

    /** Every Geocoder finds the address the test sets. */
    @Implements(Geocoder.class)
    public static class ShadowAddressGeocoder {
        /**
         * Static, so the test can set it before the helper geocodes; every Geocoder instance
         * returns this same list, and nothing here resets it.
         */
        public static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    /**
     * Written by the callback and read by the polling loop and the assertions.
     */
    AddressInfo found;

    @Test
    public void reportsPositionAndAddress() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the shadowed location manager.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Address address = new Address(Locale.CHINA);
        // The admin area and the locality are the same text, and the expected address contains it
        // only once.
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("东城区");
        address.setThoroughfare("东长安街");
        address.setSubThoroughfare("1号");
        ShadowAddressGeocoder.addresses = Collections.singletonList(address);

        // onFailure does nothing, so a failure leaves found null, and the first assertion then
        // fails with a NullPointerException.
        BaiduLocationHelper.getInstance().requestLocation(new AddressCallback() {
            @Override
            public void onSuccess(AddressInfo info) {
                found = info;
            }

            @Override
            public void onFailure() {
            }
        });
        // Up to 50 rounds of 100 ms, 5 s in all, stopping as soon as the callback has set found.
        for (int i = 0; i < 50 && found == null; i++) {
            AppRun.idle(100);
        }

        assertEquals(39.9087, found.latitude, 1e-9);
        assertEquals(116.3975, found.longitude, 1e-9);
        // The expected text is the locality, sub-locality, thoroughfare and sub-thoroughfare
        // joined with no separators.
        assertEquals("北京市东城区东长安街1号", found.getAddress());
    }
}
