package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.User;

/**
 * description: 用户详情视图
 */

public interface UserDetailView extends UserView {

    /**
     * 显示当前用户信息
     */
    void showUserDetail(User item);

}
