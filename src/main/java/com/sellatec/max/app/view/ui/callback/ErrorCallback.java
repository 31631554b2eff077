package com.sellatec.max.app.view.ui.callback;

/**
 * description: 主界面的回调
 */
public interface ErrorCallback {
}
