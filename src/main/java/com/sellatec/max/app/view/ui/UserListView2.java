/*
 * Gives a user key through getKey and receives a list of statuses.
 */
package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Status;

import java.util.List;

/**
 * description: 某个用户的动态列表
 */
public interface UserListView2 extends DynamicView {

    /** 获取用户标识 */
    String getKey();

    void showUserStatuses(List<Status> statuses);
}
