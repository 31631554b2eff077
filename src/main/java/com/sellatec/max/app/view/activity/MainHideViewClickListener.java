/*
 * Click listener for a cover view that records it as MainActivity's coverView, opens the side menu
 * and hides the cover.
 */
package com.sellatec.max.app.view.activity;

import android.view.View;

class MainHideViewClickListener implements View.OnClickListener {
    private final MainActivity activity;

    MainHideViewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored so the drawer's onClose can show this view again.
        activity.coverView = v;
        activity.resideMenu.openMenu(0);
        activity.coverView.setVisibility(View.GONE);
    }
}
