/*
 * Pace summary for a run, made of average and maximum pace plus a list of per-segment
 * RunningPaceInfo entries. It is nested in Running.paceInfo and filled from the same JSON.
 */
package com.avoscloud.leanchatlib.model;

import java.util.List;

public class RunningPace extends Entity{
    private float averagePace;
    private float maxPace;
    private List<RunningPaceInfo> paceInfo;

    public float getAveragePace() {
        return averagePace;
    }

    public void setAveragePace(float averagePace) {
        this.averagePace = averagePace;
    }

    public float getMaxPace() {
        return maxPace;
    }

    public void setMaxPace(float maxPace) {
        this.maxPace = maxPace;
    }

    public List<RunningPaceInfo> getPaceInfo() {
        return paceInfo;
    }

    public void setPaceInfo(List<RunningPaceInfo> paceInfo) {
        this.paceInfo = paceInfo;
    }
}
