package com.sellatec.max.app.view.ui;

/**
 * description: 注册界面视图
 */

public interface RegisterView extends UserView {

    /**
     * 显示事件，部分事件可能会修改用户
     */
    void showEvent(UserEventType type, int code);
}
