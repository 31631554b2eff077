package com.sellatec.max.app.view.ui;

/**
 * description: 显示用户ID
 */

public interface UserCountView extends UserView {

    /**
     * 显示用户ID
     */
    void showUserId(long id);
}
