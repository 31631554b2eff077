/*
 * Receives a list of topics with a flag saying whether more remain.
 */
package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Topic;

import java.util.List;

/**
 * description: 话题列表的视图接口
 */
public interface TopicListView extends DynamicView {

    void showTopics(List<Topic> topics, boolean hasMore);
}
