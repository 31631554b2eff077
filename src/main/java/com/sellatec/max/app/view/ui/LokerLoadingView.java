package com.sellatec.max.app.view.ui;

/**
 * description: 显示加载过程
 */

public interface LokerLoadingView extends LokerView {


    /**
     * 显示加载中状态
     */
    void showLoading();

    /**
     * 隐藏加载中状态
     */
    void hideLoading();

    /**
     * 显示无数据状态
     */
    void showEmpty();
}
