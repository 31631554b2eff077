/*
 * JSON-mapped record of one run: route locations, time span, distance, a time string, status,
 * calories and a nested pace summary. Because it extends Entity, fromJson and fromMap fill it
 * through its setters, and toString, equals and hashCode are built from its getters.
 */
package com.avoscloud.leanchatlib.model;

public class Running extends Entity{
    /**
     * id and runningId are kept as two separate strings; nothing here links them.
     */
    private String id;
    private String locations;
    private float timespan;
    private float distance;
    /**
     * Kept as text, unlike the numeric timespan, and printed as is by toString.
     */
    private String time;
    private int status;
    private float calorie;
    private String runningId;
    /**
     * A single RunningPace, whose own paceInfo is in turn a list of RunningPaceInfo segments.
     */
    private RunningPace paceInfo;

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocations() {
        return locations;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }

    public RunningPace getPaceInfo() {
        return paceInfo;
    }

    public void setPaceInfo(RunningPace paceInfo) {
        this.paceInfo = paceInfo;
    }

    public String getRunningId() {
        return runningId;
    }

    public void setRunningId(String runningId) {
        this.runningId = runningId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getTimespan() {
        return timespan;
    }

    public void setTimespan(float timespan) {
        this.timespan = timespan;
    }
}
