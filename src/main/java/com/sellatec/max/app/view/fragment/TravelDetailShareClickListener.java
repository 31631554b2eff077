/*
 * Opens sharing with a share object built by the fragment; the popup menu's share item makes the
 * same call after closing the popup.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelDetailShareClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    TravelDetailShareClickListener(TravelDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().openShare(fragment.buildShareObject());
    }
}
