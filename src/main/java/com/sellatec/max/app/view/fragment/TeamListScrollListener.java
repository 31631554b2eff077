/*
 * On every scroll it picks which of two headers to show by measuring where teamHeaderLayout sits
 * on screen. Its y position minus the base header height and the status bar height gives its
 * distance below the top bar. A negative value means it has scrolled under the bar, so listHeader
 * shows and headerLayout hides; a positive value reverses that.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.sellatec.max.app.util.SystemUtils;

class TeamListScrollListener implements AbsListView.OnScrollListener {

    final TeamListFragment fragment;

    TeamListScrollListener(TeamListFragment fragment) {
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
        fragment.teamHeaderLayout.getLocationOnScreen(locgroup);
        int xgroup = locgroup[0];
        int ygroup = locgroup[1];

        // Example: y 150, header 120, status bar 50 gives -20, so listHeader shows. A result of
        // exactly zero matches neither branch and leaves both views as they were.
        if ((ygroup - SystemUtils.getBaseHeaderHeight(fragment.context)
                - SystemUtils.getStatusBarHeightOrDefault()) < 0) {
            fragment.headerLayout.setVisibility(View.INVISIBLE);
            fragment.listHeader.setVisibility(View.VISIBLE);
        } else if ((ygroup - SystemUtils.getBaseHeaderHeight(fragment.context)
                - SystemUtils.getStatusBarHeightOrDefault()) > 0) {
            fragment.listHeader.setVisibility(View.GONE);
            fragment.headerLayout.setVisibility(View.VISIBLE);
        }
    }
}
