/*
 * FrameLayout that switches between content, a loading indicator and a retry view. The
 * constructors that take attributes build the progress view (bare, or centered in a colored
 * full-size container) and the error view, tag both and add them. The addView override records
 * every other direct child, so setState can show or hide them. setState holds the single state
 * field and sets the visibility of all three groups, exempting children whose ids the caller
 * lists; the show methods pass an empty exempt list.
 */
package com.sellatec.max.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sellatec.max.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 承载进度条的布局，包含进度条{@link #progressView}、出错重试view{@link #errorView}
 * 以及其它普通子view{@link #childViews}，
 * 一共有以下三种状态：
 * CONTENT    正文
 * PROGRESS   加载数据进度条
 * ERROR      加载数据时错误
 */
public class ProgressLayout extends FrameLayout {

    /**
     * These tags mark the two built-in views so addView leaves them out of childViews; each tag
     * must be set before its view is added.
     */
    private static final String TAG_PROGRESS = "ProgressLayout.TAG_PROGRESS";
    private static final String TAG_ERROR = "ProgressLayout.TAG_ERROR";

    /**
     * 用于显示ProgressBar的view
     */
    private View progressView;

    /**
     * ERROR状态下显示的重试view
     */
    private View errorView;

    /**
     * 所有直接添加到view中且非{@link #progressView}、{@link #errorView}的view
     */
    private List<View> childViews = new ArrayList<>();

    // 当前状态
    private State state = State.CONTENT;

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * 读取属性，创建进度条和出错view
     *
     * @param attrs
     */
    private void initAttributes(AttributeSet attrs) {

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressLayout);

        //有背景色时，进度条放在带背景的容器中
        int progressBackGround = a.getColor(R.styleable.ProgressLayout_progressBackground, 0);
        boolean isShowProgress = a.getBoolean(R.styleable.ProgressLayout_progress, false);
        a.recycle();


        LayoutParams params = null;
        if (progressBackGround == 0) {//不需要背景
            progressView = new ProgressBar(getContext());
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {

            LinearLayout progressContainer = new LinearLayout(getContext());
            progressContainer.setGravity(Gravity.CENTER);//进度条在容器中居中
            progressContainer.setBackgroundColor(progressBackGround);
            // The colored container fills the layout and centers the bar, covering the content
            // beneath it while shown.
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            progressContainer.addView(new ProgressBar(getContext()));
            progressView = progressContainer;
        }
        // Tagged before addView so the override does not record it as a content child.
        progressView.setTag(TAG_PROGRESS);

        addView(progressView, params);
        // Inflated without attaching, so it can be tagged before addView sees it.
        errorView = LayoutInflater.from(getContext()).inflate(LayoutIds.progresslayout_retry, this, false);
        errorView.setVisibility(GONE);
        errorView.setTag(TAG_ERROR);
        addView(errorView);
        // The initial visibility comes from the progress attribute, but state stays CONTENT either
        // way.
        progressView.setVisibility(isShowProgress ? VISIBLE : GONE);
    }


    /**
     * 设置时忽略其它view
     *
     * @param isVisible 控制所有其它view的可见性
     * @param ignoreViews 在控制时{@code setVisibility(isVisiable)},忽略的view
     *
     *
     */
    private void setChildrenVisible(boolean isVisible, List<Integer> ignoreViews) {
        // Children whose id is in ignoreViews keep their current visibility, and views without an
        // id all share View.NO_ID. For children with ids 5 and 7, ignore list [7] and isVisible
        // false, 5 becomes GONE and 7 is untouched.
        for (View v : childViews) {
            int viewId = v.getId();
            if (!ignoreViews.contains(Integer.valueOf(viewId))) {
                v.setVisibility(isVisible ? VISIBLE : GONE);
            }
        }
    }

    /**
     * 显示当前的进度条
     */
    public void showProgress() {
        setState(State.PROGRESS, null, Collections.<Integer>emptyList(), null);
    }

    /**
     * 设置进度计状态
     */
    public void setState(State state, String output, List<Integer> ignoreViews, OnClickListener retryListener) {

        this.state = state;
        // Every state sets all three groups, so the result does not depend on the previous state.
        // The retry listener is attached only in ERROR and cleared otherwise, so a hidden error
        // view cannot start a retry.
        switch (state) {
            case CONTENT:
                errorView.setVisibility(View.GONE);
                errorView.setOnClickListener(null);
                progressView.setVisibility(View.GONE);
                // Ignored children are not forced visible here, so one hidden earlier stays hidden
                // in CONTENT.
                setChildrenVisible(true, ignoreViews);
                break;

            case PROGRESS:
                errorView.setVisibility(View.GONE);
                errorView.setOnClickListener(null);
                progressView.setVisibility(View.VISIBLE);
                setChildrenVisible(false, ignoreViews);
                break;
            case ERROR:
                errorView.setVisibility(View.VISIBLE);
                errorView.setOnClickListener(retryListener);
                progressView.setVisibility(View.GONE);
                setChildrenVisible(false, ignoreViews);
                break;
        }
    }

    /**
     * 显示错误的状态，并设置重试的点击监听
     */
    public void showError(String error, OnClickListener onRetryListener) {
        setState(State.ERROR, error, Collections.<Integer>emptyList(), onRetryListener);
    }

    /**
     * 显示进度条，并隐藏除忽略的view外的其它view
     */
    public void showProgressExcept(List<Integer> ignoreViews) {
        setState(State.PROGRESS, null, ignoreViews, null);
    }


    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads and XML inflation of children all reach this method,
        // so every direct child is checked here.
        super.addView(child, index, params);
        //保存除进度条和出错view外的其它view
        if (child.getTag() == null || (!child.getTag().equals(TAG_PROGRESS) && !child.getTag().equals(TAG_ERROR))) {
            childViews.add(child);
        }
    }


    public void showContent() {
        setState(State.CONTENT, null, Collections.<Integer>emptyList(), null);
    }


    /**
     * 判断是否存在进度条Progress的显示
     */
    public boolean isInProgress() {
        // Only the stored state is checked, not whether progressView is actually visible.
        return state == State.PROGRESS;
    }

    public State getState() {
        return state;
    }


    /**
     * 设置View几种不同状态
     */
    public enum State {
        /**
         * 自定义View内容
         */
        CONTENT,
        /**
         * 显示加载进度（即显示progressbar）
         */
        PROGRESS,
        /**
         * 显示发生异常的错误条
         */
        ERROR
    }


}
