package com.sellatec.max.app.view.ui;

/**
 * description: 注册事件界面
 */

public interface RegisterEventView extends UserView {

    /** 显示事件，部分事件可能会修改用户 */
    void showEvent(UserEventType type, int code);
}
