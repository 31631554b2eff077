package com.sellatec.max.app.view.ui;

/**
 * description: 用户输入展示
 */

public interface UserInputView extends UserBaseView {

    /**
     * 获取列表所属用户的id
     */
    String getUserId();

}
