package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.User;

import java.util.List;
import java.util.Map;

/**
 * description: 展示用户的动态
 */

public interface UserStatusView extends UserView {

    /**
     * 显示用户列表
     */
    void showUsers(List<User> items);

    /**
     * 显示动态列表
     */
    void showStatuses(List<Status> items);

    /**
     * 获取过滤参数
     */
    Map<String, String> getFilterParams();
}
