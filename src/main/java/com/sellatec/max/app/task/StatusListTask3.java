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

    /**
     * Used only as the key when showing results; it is not sent to getStatusList.
     */
    private final String category;
    private final String keyword;
    private final String sort;

    public StatusListTask3(int requestId, String category, String keyword, final String sort) {
        super(requestId);
        this.keyword = keyword;
        this.sort = sort;
        this.category = category;
    }

    public List<Status> fetchStatuses() throws ApiException {
        // There is no paging here: keyword and sort are the whole query.
        return api.getStatusList(keyword, sort);
    }

    @Override
    public void onSuccess(List<Status> statuses) {
        saveStatuses(statuses);
    }

    public void saveStatuses(List<Status> statuses) {
        // The list is passed as fetched, with no empty check.
        state.showStatusesForUser(category, statuses);
    }

    @Override
    public List<Status> call() throws ApiException {
        return fetchStatuses();
    }
}
