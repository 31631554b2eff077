package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.User;

import java.util.List;

/**
 * description: 用户界面
 */

public interface UserBaseView extends UserView {

    /**
     * 显示用户列表
     */
    void showUsers(List<User> items);

}
