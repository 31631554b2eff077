/*
 * Loads one page of topics and passes it to the shared SocialContentView under the request code
 * and category. call() runs fetchTopics, and onSuccess forwards to saveTopics.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Topic;
import com.sellatec.max.app.state.SocialContentView;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取话题列表任务
 */
public class TopicListTask extends RequestTask<List<Topic>> {
    @Inject
    SocialContentView state;

    private int requestCode;
    private String category;
    private int page;
    private int pageSize;

    /**
     * requestCode is given to the base as the request id and is also kept for showTopicsByTag.
     */
    public TopicListTask(int requestCode, final String category, final int page, final int pageSize) {
        super(requestCode);
        this.requestCode = requestCode;
        this.page = page;
        this.pageSize = pageSize;
        this.category = category;
    }

    /**
     * category is not part of the query: getTopicPage takes only page and pageSize, and category
     * is used only when showing.
     */
    public List<Topic> fetchTopics() throws ApiException {
        return api.getTopicPage(page, pageSize);
    }

    @Override
    public void onSuccess(List<Topic> topics) {
        saveTopics(topics);
    }

    public void saveTopics(List<Topic> topics) {
        state.showTopicsByTag(requestCode, category, topics);
    }

    @Override
    public List<Topic> call() throws ApiException {
        return fetchTopics();
    }
}
