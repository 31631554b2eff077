package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.state.SocialContentView;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取动态列表任务
 */
public class StatusPageTask extends RequestTask<List<Status>> {
    @Inject
    SocialContentView state;

    /**
     * "refresh" or "pull", used only when showing results; it is not sent to the API.
     */
    private String loadType;
    private final int page;
    private final int pageSize;
    private String userId;

    public StatusPageTask(int requestId, String loadType, String userId, final int page, final int pageSize) {
        super(requestId);
        this.page = page;
        this.pageSize = pageSize;
        this.loadType = loadType;
        this.userId = userId;
    }

    public List<Status> fetchStatusPage() throws ApiException {
        // userId is both the query and, together with loadType, part of what goes to the state.
        return api.getUserStatusPage(userId, page, pageSize);
    }

    @Override
    public void onSuccess(List<Status> statuses) {
        savePage(statuses);
    }

    public void savePage(List<Status> statuses) {
        state.showStatusesForTopic(loadType, userId, statuses);
    }

    @Override
    public List<Status> call() throws ApiException {
        return fetchStatusPage();
    }
}
