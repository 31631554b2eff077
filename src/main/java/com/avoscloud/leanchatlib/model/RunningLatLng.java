/*
 * Holds a latitude and longitude pair fixed at construction; the fields are private and there are
 * no setters, so a track point cannot change once built.
 */
package com.avoscloud.leanchatlib.model;

/**
 * One point of a run's track.
 */
public class RunningLatLng extends Entity {
    private double latitude;
    private double longitude;

    public RunningLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
