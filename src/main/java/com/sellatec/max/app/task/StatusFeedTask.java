/*
 * Loads one page of statuses for a feed type and category and passes it to the shared
 * SocialContentView. The API query uses feedType, categoryId, page and pageSize, while filterKey
 * and requestCode go only to the view. saveFeed picks the view method by feedType.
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
public class StatusFeedTask extends RequestTask<List<Status>> {
    @Inject
    SocialContentView state;

    private int requestCode;
    private final int page;
    private final int pageSize;
    private String filterKey;
    private String categoryId;
    private String feedType;

    /**
     * requestCode is passed to the base as the request id and is also kept here for the view
     * calls.
     */
    public StatusFeedTask(int requestCode, String feedType, String filterKey, String categoryId, int page, int pageSize) {
        super(requestCode);
        this.page = page;
        this.pageSize = pageSize;
        this.filterKey = filterKey;
        this.requestCode = requestCode;
        this.feedType = feedType;
        this.categoryId = categoryId;
    }

    public List<Status> fetchFeed() throws ApiException {
        return api.getTopicStatusPage(feedType, categoryId, page, pageSize);
    }

    @Override
    public void onSuccess(List<Status> statuses) {
        saveFeed(statuses);
    }

    public void saveFeed(List<Status> statuses) {
        // "HOT" goes to showStatusesByTag and "NEW" goes to showStatusesByIndex. Any other feed
        // type is fetched but shown nowhere. feedType must be non-null, since equals is called on
        // it.
        if (feedType.equals("HOT")) {
            state.showStatusesByTag(requestCode, filterKey, categoryId, statuses);
        } else if (feedType.equals("NEW")) {
            state.showStatusesByIndex(requestCode, filterKey, categoryId, statuses);
        }
    }

    @Override
    public List<Status> call() throws ApiException {
        return fetchFeed();
    }
}
