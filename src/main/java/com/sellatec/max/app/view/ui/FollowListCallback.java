/*
 * Receives one list of statuses through showStatusFeed.
 */
package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Status;

import java.util.List;

/**
 * description: 关注动态的视图接口
 */
public interface FollowListCallback extends DynamicView {

    void showStatusFeed(List<Status> statuses);
}
