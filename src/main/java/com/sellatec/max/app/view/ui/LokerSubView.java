package com.sellatec.max.app.view.ui;

/**
 * description: Loker子页面视图
 */
public interface LokerSubView extends LokerView {
}
