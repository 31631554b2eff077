package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.User;

import java.util.List;

/**
 * description: 显示选择联系人
 */

public interface UserSelectView extends UserView {

    /** 显示选择的联系人列表 */
    void showUsers(List<User> items);


    /** 获取已选择联系人Id */
    List<String> getSelectedIds();
}
