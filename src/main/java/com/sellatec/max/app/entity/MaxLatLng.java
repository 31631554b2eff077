/*
 * Converts between RunningLatLng and Baidu Maps LatLng, copying latitude to latitude and longitude
 * to longitude, for single points and for lists.
 */
package com.sellatec.max.app.entity;

import com.avoscloud.leanchatlib.model.RunningLatLng;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MaxLatLng extends RunningLatLng{

    public MaxLatLng(double d1, double d2) {
        super(d1, d2);
    }

    /**
     * Returns a plain RunningLatLng, not a MaxLatLng.
     */
    public static RunningLatLng fromLatLng(LatLng latLng) {
        return new RunningLatLng(latLng.latitude, latLng.longitude);
    }

    public static LatLng toLatLng(RunningLatLng runningLatLng) {
        return new LatLng(runningLatLng.getLatitude(), runningLatLng.getLongitude());
    }

    /**
     * Keeps the input order; a null list throws NullPointerException.
     */
    public static List<LatLng> toLatLngList(List<RunningLatLng> points) {
        List<LatLng> filterPoints = new ArrayList<>();
        for (RunningLatLng runningLatLng : points) {
            filterPoints.add(toLatLng(runningLatLng));
        }
        return filterPoints;
    }
}
