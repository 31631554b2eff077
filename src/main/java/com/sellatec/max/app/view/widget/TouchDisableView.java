/*
 * Holds one child view sized to fill this group and can block touches from reaching it.
 * setChildView replaces the child, and setTouchDisabled(true) makes onInterceptTouchEvent claim
 * every touch event, so the child receives none until it is set back to false.
 */
package com.sellatec.max.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 限制内部View的触摸事件的处理。
 */
class TouchDisableView extends ViewGroup {

    private View childView; // 引用子视图
    private boolean interceptTouch = false;

    public TouchDisableView(Context context) {
        this(context, null);
    }

    public TouchDisableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildView(View view) {
        // Removing the old child first keeps exactly one child, which onLayout and onMeasure
        // assume.
        if (childView != null) {
            removeView(childView);
        }
        childView = view;
        addView(childView);
    }

    void setTouchDisabled(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 开关打开时拦截所有触摸事件
        return interceptTouch;
    }

    /**
     * onLayout and onMeasure dereference childView, so setChildView must be called before the
     * first measure or layout pass.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 对子view进行布局
        childView.layout(0, 0, r - l, b - t);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 对宽高进行设定
        int widthSize = getDefaultSize(0, widthMeasureSpec);
        // As for the width, getDefaultSize with a minimum of 0 returns the spec size under EXACTLY
        // or AT_MOST and 0 under UNSPECIFIED.
        int heightSize = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);// 尺寸和父ViewGroup一致
        // A non-negative child dimension makes getChildMeasureSpec return an EXACTLY spec of that
        // size in every parent mode, so the child is forced to this group's size.
        int widthSpec = getChildMeasureSpec(widthMeasureSpec, 0, widthSize);
        int heightSpec = getChildMeasureSpec(heightMeasureSpec, 0, heightSize);
        childView.measure(widthSpec, heightSpec);
    }
}
