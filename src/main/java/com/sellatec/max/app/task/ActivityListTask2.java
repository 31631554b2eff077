/*
 * Loads one page of joined activities for a travel id and merges it into the shared TravelState.
 * call() performs the request through fetchActivities, and onSuccess passes a list to
 * saveActivities. saveActivities reads the travel's stored ActivityResult, creates one if none is
 * stored, adds the page and writes it back. state must be injected before onSuccess runs.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.state.TravelState;
import com.sellatec.max.app.state.TravelState.ActivityResult;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取活动列表任务
 */
public class ActivityListTask2 extends RequestTask<List<Activity>> {
    @Inject
    TravelState state;

    private String travelId;
    private int page;
    private int pageSize;

    public ActivityListTask2(int requestId, String travelId, final int page, final int pageSize) {
        super(requestId);
        this.travelId = travelId;
        this.page = page;
        this.pageSize = pageSize;
    }

    public List<Activity> fetchActivities() throws ApiException {
        return api.getJoinedActivityPage(travelId, page, pageSize);
    }

    @Override
    public void onSuccess(List<Activity> result) {
        saveActivities(result);
    }

    public void saveActivities(List<Activity> activities) {
        // A null here means no result is stored for this travel id yet, so a fresh ActivityResult
        // is used in its place.
        ActivityResult result = state.getJoinedActivities(travelId);
        if (result == null) {
            result = new ActivityResult();
        }
        result.setResult(page, pageSize, activities);
        state.setJoinedActivities(travelId, result);
    }

    @Override
    public List<Activity> call() throws ApiException {
        return fetchActivities();
    }
}
