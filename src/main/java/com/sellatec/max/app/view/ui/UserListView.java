package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.User;

import java.util.List;

/**
 * description: 显示用户列表
 */

public interface UserListView extends TravelListView<User> {

    /**
     * 显示一个对象
     */
    void showUser(User item);

    /**
     * 显示提示信息
     */
    void showMessage(String message);

    /**
     * 显示用户的关注状态
     */
    void setFollowState(boolean followed);

    /**
     * 显示用户列表
     */
    void showUsers(List<User> items);
}
