package com.sellatec.max.app.view.ui;

/**
 * description: 显示加载结果状态
 */

public interface LokerStateView extends LokerView {

    /**
     * 显示有数据
     */
    void showContent();

    /**
     * 显示失败状态
     */
    void showFailure();
}
