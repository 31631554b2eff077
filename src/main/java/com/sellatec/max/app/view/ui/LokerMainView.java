package com.sellatec.max.app.view.ui;

/**
 * description: Loker主页面视图
 */
public interface LokerMainView extends LokerView {


}
