package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for the Baidu location SDK's BDLocation: one fix as a LocationClient delivers it, made from an
 * Android Location. Its type is the SDK's code: 61 for a GPS fix, 161 for a network fix, and 62 when there
 * is no fix, which has no position (4.9E-324, the SDK's "no value") and no radius.
 */
public class BDLocation {

    private final Location location;

    private final int locType;

    BDLocation(Location location) {
        this.location = location;
        if (location == null) {
            locType = 62;
        } else {
            locType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 61 : 161;
        }
    }

    public double getLatitude() {
        return location == null ? Double.MIN_VALUE : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? Double.MIN_VALUE : location.getLongitude();
    }

    public boolean hasRadius() {
        return location != null && location.hasAccuracy();
    }

    /** The accuracy radius in metres. */
    public float getRadius() {
        return hasRadius() ? location.getAccuracy() : 0;
    }

    /** The speed in km/h, as the SDK gives it (Android gives m/s). */
    public float getSpeed() {
        return location == null ? 0 : location.getSpeed() * 3.6f;
    }

    @Override
    public String toString() {
        return "BDLocation[locType=" + locType + ", " + getLatitude() + "," + getLongitude() + "]";
    }
}
