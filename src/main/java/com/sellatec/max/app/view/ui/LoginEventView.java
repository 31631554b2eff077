package com.sellatec.max.app.view.ui;

/**
 * description: 登录事件界面
 */

public interface LoginEventView extends UserView {

    /** 显示事件，部分事件可能会修改用户 */
    void showEvent(UserEventType type, int code);
}
