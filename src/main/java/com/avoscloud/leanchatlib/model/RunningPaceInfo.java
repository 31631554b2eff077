/*
 * One pace segment with four float values: timespan, pace, distance and subPaceTime. Each defaults
 * to 0 when its key is missing from the JSON, and Entity equality compares all four as printed.
 */
package com.avoscloud.leanchatlib.model;

public class RunningPaceInfo extends Entity{
    private float timespan;
    private float pace;
    private float distance;
    private float subPaceTime;

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getPace() {
        return pace;
    }

    public void setPace(float pace) {
        this.pace = pace;
    }

    public float getSubPaceTime() {
        return subPaceTime;
    }

    public void setSubPaceTime(float subPaceTime) {
        this.subPaceTime = subPaceTime;
    }

    public float getTimespan() {
        return timespan;
    }

    public void setTimespan(float timespan) {
        this.timespan = timespan;
    }
}
