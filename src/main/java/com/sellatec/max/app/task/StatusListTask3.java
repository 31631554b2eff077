/*
 * Requests a list of statuses bounded by sinceId and maxId and passes it to the shared
 * SocialContentView through showStatusesForUser. category is not sent to the API; it only labels
 * the result for the view. call() runs fetchStatuses, and onSuccess forwards to saveStatuses.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.state.SocialContentView;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取动态列表任务
 */
public class StatusListTask3 extends RequestTask<List<Status>> {
    @Inject
    SocialContentView state;

    private final String category;
    private final String sinceId;
    private final String maxId;

    /**
     * Both ids are passed as given to getStatusList; this class does no check on null or empty
     * values.
     */
    public StatusListTask3(int requestId, String category, String sinceId, final String maxId) {
        super(requestId);
        this.sinceId = sinceId;
        this.maxId = maxId;
        this.category = category;
    }

    public List<Status> fetchStatuses() throws ApiException {
        // There is no paging here: sinceId and maxId are the whole query.
        return api.getStatusList(sinceId, maxId);
    }

    @Override
    public void onSuccess(List<Status> statuses) {
        saveStatuses(statuses);
    }

    public void saveStatuses(List<Status> statuses) {
        state.showStatusesForUser(category, statuses);
    }

    @Override
    public List<Status> call() throws ApiException {
        return fetchStatuses();
    }
}
