/*
 * Holds a user's points: the current total kept as a string, the user id, and a list of PointLog
 * entries, all through plain accessors.
 */
package com.sellatec.max.app.entity;

import java.util.List;

public class Integral extends Entity {
    private String currentPoints;
    private String userId;
    private List<PointLog> pointLog;

    public String getCurrentPoints() {
	return currentPoints;
    }

    public List<PointLog> getPointLog() {
	return pointLog;
    }

    public String getUserId() {
	return userId;
    }

    public void setCurrentPoints(String currentPoints) {
	this.currentPoints = currentPoints;
    }

    public void setPointLog(List<PointLog> pointLog) {
	this.pointLog = pointLog;
    }

    public void setUserId(String userId) {
	this.userId = userId;
    }
}
