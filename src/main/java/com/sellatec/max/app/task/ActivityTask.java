package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.state.TravelState;

import javax.inject.Inject;

/**
 * Loads one Activity by id, with at most userLimit liking and joining users, and hands it to
 * TravelState; the request id goes only to RequestTask.
 */
public class ActivityTask extends RequestTask<Activity> {
    @Inject
    TravelState travelState;

    private String activityId;
    private int userLimit;

    public ActivityTask(int requestId, String activityId, int userLimit) {
        super(requestId);
        this.activityId = activityId;
        this.userLimit = userLimit;
    }

    @Override
    public Activity call() throws ApiException {
        return api.getActivity(activityId, userLimit, userLimit, 10);
    }

    public void saveActivity(Activity activity) {
        travelState.setActivity(activity);
    }

    /**
     * The fetched activity goes to travelState.setActivity without a null check.
     */
    @Override
    public void onSuccess(Activity activity) {
        saveActivity(activity);
    }
}
