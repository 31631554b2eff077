package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.state.TravelState;

import javax.inject.Inject;

/**
 * Loads one Activity for a keyword and page and hands it to TravelState; the request id goes only
 * to RequestTask.
 */
public class ActivityTask extends RequestTask<Activity> {
    @Inject
    TravelState travelState;

    private String keyword;
    private int page;

    public ActivityTask(int requestId, String keyword, int page) {
        super(requestId);
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public Activity call() throws ApiException {
        return api.getActivity(keyword, page, page, 10);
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
