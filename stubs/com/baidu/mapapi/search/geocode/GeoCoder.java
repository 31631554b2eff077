package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's GeoCoder. Reverse geocoding hands on to Android's Geocoder (with the context
 * SDKInitializer keeps) on a thread of its own, and the result reaches the listener on the main looper: the
 * first address found, or RESULT_NOT_FOUND when there is none or the lookup fails.
 */
public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        final Geocoder geocoder = new Geocoder(SDKInitializer.getContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location,
                        firstAddress(geocoder, option.location));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGetReverseGeoCodeResult(result);
                        }
                    }
                });
            }
        }).start();
        // Always true here, before the lookup has even run; the Baidu SDK returns false when it
        // cannot start the search.
        return true;
    }

    private static Address firstAddress(Geocoder geocoder, LatLng point) {
        try {
            List<Address> addresses = geocoder.getFromLocation(point.latitude, point.longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException e) {
            return null;
        }
    }

    /** Drops the listener: a lookup still running reports to no one. */
    public void destroy() {
        listener = null;
    }
}
