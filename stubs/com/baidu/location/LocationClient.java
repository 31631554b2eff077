package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient. A fix is Android's last known location from the GPS
 * provider (when the option opens GPS), else from the network provider; with neither it is a BDLocation of
 * the no-fix type. start() gives a first fix and then one every scan span, requestLocation() one more; they
 * reach the registered listeners on the main looper.
 */
public class LocationClient {

    private final LocationManager locationManager;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<BDLocationListener> listeners = new ArrayList<>();

    private LocationClientOption option = new LocationClientOption();

    private boolean started;

    private final Runnable delivery = new Runnable() {
        @Override
        public void run() {
            // Only a cached fix is read: unlike the Baidu SDK, which runs a new positioning
            // request, nothing here asks Android to locate again, so a device with no cached fix
            // keeps getting the no-fix type 62.
            BDLocation location = new BDLocation(lastKnownLocation());
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private Location lastKnownLocation() {
        Location location = null;
        if (option.openGps) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            requestLocation();
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(delivery);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks a started client for a fix now; a fix already waiting is given once. */
    public void requestLocation() {
        if (started) {
            handler.removeCallbacks(delivery);
            handler.post(delivery);
        }
    }
}
