package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.TravelState;

import java.util.Map;

import javax.inject.Inject;

public class LoadJoinStatusTask extends RequestTask<Map> {
    @Inject TravelState  travelState;

    private String userId;
    private String dynamicId;

    public LoadJoinStatusTask(int requestId, String dynamicId, String userId) {
        super(requestId);
        this.userId = userId;
        this.dynamicId = dynamicId;
    }

    public Map loadJoinStatus() throws ApiException {
        // Only userId is sent to the API. dynamicId is used solely to file the result.
        return api.joinActivity(userId);
    }

    @Override
    public void onSuccess(Map result) {
        saveJoinStatus(result);
    }

    public void saveJoinStatus(Map result) {
        // "isJoin" and "joinCount" must be present and hold integer text. A missing key throws
        // NullPointerException, and non-numeric text throws NumberFormatException.
        travelState.setActivityQuery(dynamicId, userId, Integer.parseInt(result.get("isJoin").toString()), Integer.parseInt(result.get("joinCount").toString()));
    }

    @Override
    public Map call() throws ApiException {
        return loadJoinStatus();
    }
}
