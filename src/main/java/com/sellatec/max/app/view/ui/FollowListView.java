package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.User;

import java.util.List;

/**
 * description: 关注用户列表
 */

public interface FollowListView extends TravelListView<User> {

    /**
     * 显示用户
     */
    void showUser(User item);

    /** 显示当前列表 */
    void showUsers(List<User> items);

}
