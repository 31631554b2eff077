package com.sellatec.max.app.view.activity;

import android.view.MotionEvent;

/**
 * 屏幕触摸事件的监听
 */
public interface MotionEventListener {
    /**
     * 监听屏幕触摸事件
     */
    void onMotionEvent(MotionEvent event);
}
