package com.sellatec.max.app.view.ui;

/**
 * description: 首页查询类型
 */

public enum MainQueryType {
    /** 开屏画面 */
    SPLASH_UI,
    /** 主界面 */
    MAIN_PRESENTER_UI,
    /**
     * Names neither the splash screen nor the main screen.
     */
    NONE;

}
