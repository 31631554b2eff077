/*
 * Wraps a run record taken from a Running in its own entity. The id, distance, duration, calorie,
 * time, pace and status values are kept as they are, and the locations are held in converted form.
 * The constructor does all the work; afterwards the object is a plain holder whose setters replace
 * fields independently, so nothing keeps it in step with the Running it came from. It extends the
 * chat library's Entity type, not this package's Entity.
 */
package com.sellatec.max.app.entity;

import com.avoscloud.leanchatlib.model.Running;
import com.avoscloud.leanchatlib.model.RunningLatLng;
import com.avoscloud.leanchatlib.model.RunningPace;
import com.sellatec.max.app.view.activity.RunningInfoActivity;

import java.util.List;

public class RunningMax extends com.avoscloud.leanchatlib.model.Entity {
    private String id;
    private String runningId;
    private float distance;
    private float timespan;
    private float calorie;
    private String time;
    /**
     * Nested lists produced by RunningInfoActivity.parseLocations; the raw location value of the
     * Running is not stored, so getLocations can only return this converted form.
     */
    private List<List<RunningLatLng>> locations;
    private RunningPace paceInfo;
    private int status;

    /**
     * Copies every field from a Running, which must not be null. Only locations is converted
     * rather than copied: parseLocations turns it into a list of point lists.
     */
    public RunningMax(Running running){
        this.id = running.getId();
        this.runningId = running.getRunningId();
        this.distance = running.getDistance();
        this.timespan = running.getTimespan();
        this.calorie = running.getCalorie();
        this.time = running.getTime();
        // The conversion runs once, here, so anything passed to setLocations later must already be
        // in this converted nested-list shape.
        this.locations = RunningInfoActivity.parseLocations(running.getLocations());
        this.paceInfo = running.getPaceInfo();
        this.status = running.getStatus();
    }

    public float getCalorie() {
        return calorie;
    }

    public float getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public List<List<RunningLatLng>> getLocations() {
        return locations;
    }

    public RunningPace getPaceInfo() {
        return paceInfo;
    }

    public String getRunningId() {
        return runningId;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public float getTimespan() {
        return timespan;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocations(List<List<RunningLatLng>> locations) {
        this.locations = locations;
    }

    public void setPaceInfo(RunningPace paceInfo) {
        this.paceInfo = paceInfo;
    }

    public void setRunningId(String runningId) {
        this.runningId = runningId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimespan(float timespan) {
        this.timespan = timespan;
    }
}
