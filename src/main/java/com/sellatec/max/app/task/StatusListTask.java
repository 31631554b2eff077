/*
 * Fetches the recommended statuses through the API and stores them in the injected UserState.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.state.UserState;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取推荐的动态列表任务
 */
public class StatusListTask extends RequestTask<List<Status>> {
    @Inject
    UserState userState;

    public StatusListTask(int requestId) {
        super(requestId);
    }

    @Override
    public List<Status> call() throws ApiException {
        return api.getRecommendedStatuses();
    }

    @Override
    public void onSuccess(List<Status> statuses) {
        // UserState receives the request id together with the list, so the result stays tied to
        // the request that produced it.
        userState.setStatuses(getRequestId(), statuses);
    }
}
