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
     * A key used only when showing results; it is not sent to the API.
     */
    private String cacheKey;
    private final int page;
    private final int pageSize;
    private String keyword;

    public StatusPageTask(int requestId, String cacheKey, String keyword, final int page, final int pageSize) {
        super(requestId);
        this.page = page;
        this.pageSize = pageSize;
        this.cacheKey = cacheKey;
        this.keyword = keyword;
    }

    public List<Status> fetchStatusPage() throws ApiException {
        // keyword is both the query and, together with cacheKey, part of what goes to the state.
        return api.getUserStatusPage(keyword, page, pageSize);
    }

    @Override
    public void onSuccess(List<Status> statuses) {
        savePage(statuses);
    }

    public void savePage(List<Status> statuses) {
        state.showStatusesForTopic(cacheKey, keyword, statuses);
    }

    @Override
    public List<Status> call() throws ApiException {
        return fetchStatusPage();
    }
}
