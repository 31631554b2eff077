/*
 * Fetches every activity tag with no parameters and passes the list to TravelState.setTags. Unlike
 * the other list tasks here, it also passes this task's request id along.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.ActivityTag;
import com.sellatec.max.app.state.TravelState;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取活动标签列表任务
 */
public class ActivityTagListTask extends RequestTask<List<ActivityTag>> {
    @Inject
    TravelState travelState;

    public ActivityTagListTask(int requestId) {
        super(requestId);
    }

    @Override
    public List<ActivityTag> call() throws ApiException {
        return api.getActivityTags();
    }

    @Override
    public void onSuccess(List<ActivityTag> tags) {
        travelState.setTags(tags, getRequestId());
    }
}
