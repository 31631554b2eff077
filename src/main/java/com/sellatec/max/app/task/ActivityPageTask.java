/*
 * After the page arrives, onSuccess reads publisherId from the same params to pick the list. It
 * then updates that list's ActivityResult and stores it back in the same slot.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.state.TravelState;
import com.sellatec.max.app.state.TravelState.ActivityResult;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 获取一页活动列表任务. params carry start and limit; with a publisherId the page goes to that
 * user's activities, otherwise to the shared list.
 */
public class ActivityPageTask extends RequestTask<List<Activity>> {
    @Inject
    TravelState travelState;

    private Map<String, Object> params;

    public ActivityPageTask(int requestId, Map<String, Object> params) {
        super(requestId);
        this.params = params;
    }

    @Override
    public List<Activity> call() throws ApiException {
        return api.getActivityList(params);
    }

    @Override
    public void onSuccess(List<Activity> activities) {
        String publisherId = (String) params.get("publisherId");
        // Reuses the result already held for that list, or a new one the first time, so setResult
        // works on the stored object.
        ActivityResult result = publisherId == null ? travelState.getActivityResult() : travelState.getActivities(publisherId);
        if (result == null) {
            result = new ActivityResult();
        }
        // start and limit must be Integer values in params because they are cast; e.g. start 20
        // and limit 10 go to setResult with this page.
        result.setResult((Integer) params.get("start"), (Integer) params.get("limit"), activities);
        if (publisherId == null) {
            travelState.setActivityResult(result);
        } else {
            travelState.setActivitiesFor(publisherId, result);
        }
    }
}
