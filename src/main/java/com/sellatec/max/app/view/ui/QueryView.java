package com.sellatec.max.app.view.ui;

/**
 * description: 跑步结果的视图接口
 */
public interface QueryView extends LokerLoadingView {
}
