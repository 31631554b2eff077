/*
 * Tracks the detail list's scroll state and, when scrolling stops, either saves the list's scroll
 * offsets on the fragment or clears them.
 */
package com.sellatec.max.app.view.fragment;

import android.widget.AbsListView;

class DynamicDetailScrollListener implements AbsListView.OnScrollListener {

    /**
     * State from the previous callback, compared with the new one to learn how the list came to
     * rest.
     */
    private int scrollState;
    final DynamicDetailFragment fragment;

    DynamicDetailScrollListener(DynamicDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The last scroll state is tracked in onScrollStateChanged.
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(scrollState == SCROLL_STATE_IDLE){
            // Only a stop that directly follows touch scrolling saves the offsets; a stop after a
            // fling or any other state sets them to null.
            if(this.scrollState == SCROLL_STATE_TOUCH_SCROLL){
                fragment.scrollX = fragment.listView.getScrollX();
                fragment.scrollY = fragment.listView.getScrollY();
            }else{
                fragment.scrollX = null;
                fragment.scrollY = null;
            }
        }
        // Updated last, so the comparison above always sees the previous state.
        this.scrollState = scrollState;
    }
}
