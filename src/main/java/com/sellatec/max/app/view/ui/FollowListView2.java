/*
 * Receives one list of statuses through showList.
 */
package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Status;

import java.util.List;

/**
 * description: 热门动态的视图接口
 */
public interface FollowListView2 extends DynamicView {

    void showList(List<Status> statuses);
}
