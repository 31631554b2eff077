package com.sellatec.max.app.view.ui;

/**
 * description: 用户相关界面
 */

public interface UserEventView extends UserView {

    /** 显示事件，部分事件可能会修改用户*/
    void showEvent(UserEventType type, int code);

    /** 刷新状态 */
    void refreshState();
}
