/*
 * Receives a list of statuses to show, and single user updates.
 */
package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.User;

import java.util.List;

/**
 * description: 发现动态的视图接口
 */
public interface FindView extends DynamicView {

    void showStatuses(List<Status> statuses);

    void updateUser(User user);
}
