/*
 * call sends the caller's params unchanged to getTopActivityList, and onSuccess hands the returned
 * list to TravelState.setHots.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.state.TravelState;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 获取热门活动列表任务 (activity.topList with the list screen's params)
 */
public class ActivityListTask extends RequestTask<List<Activity>> {
    @Inject
    TravelState travelState;

    /**
     * Held by reference, so changes the caller makes to the map before call runs still reach the
     * request.
     */
    private Map<String, Object> params;

    public ActivityListTask(int requestId, Map<String, Object> params) {
        super(requestId);
        this.params = params;
    }

    @Override
    public List<Activity> call() throws ApiException {
        return api.getTopActivityList(params);
    }

    @Override
    public void onSuccess(List<Activity> activities) {
        travelState.setHots(activities);
    }
}
