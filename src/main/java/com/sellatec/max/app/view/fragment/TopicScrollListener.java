/*
 * On every scroll it picks which of two headers to show by measuring where hotAndNewLayout sits on
 * screen. Its y position minus the base header height and the status bar height gives its distance
 * below the top bar. A negative value shows hotNewLayout and hides topicHeaderLayout; a positive
 * value reverses that.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.sellatec.max.app.util.SystemUtils;

class TopicScrollListener implements AbsListView.OnScrollListener {

    final TopicFragment fragment;

    TopicScrollListener(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

        // 获取悬浮条目当前的位置
        int[] locgroup = new int[2];
        fragment.hotAndNewLayout.getLocationOnScreen(locgroup);
        int xgroup = locgroup[0];
        int ygroup = locgroup[1];

        // Example: y 200, header 120, status bar 50 gives 30, so topicHeaderLayout shows. A result
        // of exactly zero matches neither branch and leaves both views unchanged.
        if ((ygroup - SystemUtils.getBaseHeaderHeight(fragment.context)
                - SystemUtils.getStatusBarHeightOrDefault()) < 0) {
            fragment.topicHeaderLayout.setVisibility(View.INVISIBLE);
            fragment.hotNewLayout.setVisibility(View.VISIBLE);

        } else if ((ygroup - SystemUtils.getBaseHeaderHeight(fragment.context)
                - SystemUtils.getStatusBarHeightOrDefault()) > 0) {
            fragment.hotNewLayout.setVisibility(View.GONE);
            fragment.topicHeaderLayout.setVisibility(View.VISIBLE);
        }
    }
}
