/*
 * Fetches one topic by id and adds it to the shared SocialContentView with addTopic, tagged with
 * the request code. call() runs fetchTopic, and onSuccess forwards to saveTopic. topicId is only
 * the query; the view gets the request code and the topic, not the id.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Topic;
import com.sellatec.max.app.state.SocialContentView;

import javax.inject.Inject;

/**
 * 获取话题信息任务
 */
public class TopicTask extends RequestTask<Topic> {
    @Inject
    SocialContentView state;

    private int requestCode;
    private String topicId;

    public TopicTask(int requestCode, String topicId) {
        super(requestCode);
        this.requestCode = requestCode;
        this.topicId = topicId;
    }

    public Topic fetchTopic() throws ApiException {
        return api.getTopicById(topicId);
    }

    public void saveTopic(Topic topic) {
        state.addTopic(requestCode, topic);
    }

    @Override
    public void onSuccess(Topic topic) {
        saveTopic(topic);
    }

    @Override
    public Topic call() throws ApiException {
        return fetchTopic();
    }
}
