/*
 * Menu state listener that lays out MainActivity's tab bar on open and close, and on close
 * restores the cover view.
 */
package com.sellatec.max.app.view.activity;

import android.view.View;

import com.sellatec.max.app.view.widget.MenuStateListener;

class MainSlidingDrawerListener implements MenuStateListener {
    private final MainActivity activity;

    MainSlidingDrawerListener (MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        activity.layoutTabBar(true);
    }

    @Override
    public void onClose() {
        activity.layoutTabBar(false);

        // coverView may still be null if no cover tap has set it.
        if (activity.coverView != null) {
            activity.coverView.setVisibility(View.VISIBLE);
        }
    }
}
