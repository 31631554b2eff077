/*
 * call asks the API to like activityId and gets back a raw Map; onSuccess reads isLike and
 * likeCount from it into TravelState.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.state.TravelState;

import java.util.Map;

import javax.inject.Inject;

/**
 * 赞活动任务: the answer carries the new like flag and count of the activity.
 */
public class LikeTask extends RequestTask<Map> {
    @Inject
    TravelState travelState;

    private String activityId;

    public LikeTask(int requestId, String activityId) {
        super(requestId);
        this.activityId = activityId;
    }

    @Override
    public Map call() throws ApiException {
        return api.likeActivity(activityId);
    }

    @Override
    public void onSuccess(Map result) {
        // toString followed by parseInt accepts a number or a numeric string, e.g. 1 and "12" give
        // 1 and 12; a non-numeric value throws NumberFormatException.
        travelState.setLikeState(activityId, Integer.parseInt(result.get("isLike").toString()), Integer.parseInt(result.get("likeCount").toString()));
    }
}
