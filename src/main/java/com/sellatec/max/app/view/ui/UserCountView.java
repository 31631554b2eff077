package com.sellatec.max.app.view.ui;

/**
 * description: 显示清除的缓存大小
 */

public interface UserCountView extends UserView {

    /**
     * 显示清除的缓存大小
     */
    void showCacheCleared(long size);
}
