package com.sellatec.max.app.view.ui;

/**
 * description: 编辑用户资料
 */

public interface UserEditView extends UserBaseView {

    /**
     * 获取列表所属用户的id
     */
    String getUserId();

}
