package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.Topic;

import java.util.List;
import java.util.Map;

/**
 * description: 话题的视图接口
 */
public interface TopicView extends DynamicView {

    /** 显示话题 */
    void showTopic(Topic item);

    /** 更新某条动态 */
    void showStatusUpdate(String id, Status item);

    /** 显示动态列表 */
    void showStatuses(List<Status> items, boolean hasMore);

    /** 显示追加的动态 */
    void appendStatuses(List<Status> items, boolean hasMore);

    /** 获取话题请求参数 */
    Map<String, String> getTopicParams();

    /**
     * 动态发送成功
     */
    void registerListener();

    /**
     * 动态发送失败
     */
    void unregisterListener();

    /**
     * 动态发送中
     */
    void onLoadingStarted();
}
