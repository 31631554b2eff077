/*
 * Joins an activity through the API in call(), then files the returned join flag and count in
 * TravelState under source and activityId.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.TravelState;

import java.util.Map;

import javax.inject.Inject;

public class LoadJoinStatusTask extends RequestTask<Map> {
    @Inject TravelState  travelState;

    private String activityId;
    private String source;

    public LoadJoinStatusTask(int requestId, String source, String activityId) {
        super(requestId);
        this.activityId = activityId;
        this.source = source;
    }

    public Map joinActivity() throws ApiException {
        // Only activityId is sent to the API. source is used solely to file the result.
        return api.joinActivity(activityId);
    }

    @Override
    public void onSuccess(Map result) {
        saveJoinStatus(result);
    }

    public void saveJoinStatus(Map result) {
        // Each value goes through toString and then parseInt. A reply of isJoin 1 and joinCount 12
        // (number or string) gives setJoinState(source, activityId, 1, 12). A missing key throws
        // NullPointerException, and a value such as 12.0 throws NumberFormatException.
        travelState.setJoinState(source, activityId, Integer.parseInt(result.get("isJoin").toString()), Integer.parseInt(result.get("joinCount").toString()));
    }

    @Override
    public Map call() throws ApiException {
        return joinActivity();
    }
}
