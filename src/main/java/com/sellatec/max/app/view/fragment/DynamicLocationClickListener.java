/*
 * Asks the presenter for a location for the post when the location row is tapped.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;


class DynamicLocationClickListener implements View.OnClickListener {
    final DynamicCreateFragment dynamicFragment;

    DynamicLocationClickListener(DynamicCreateFragment f) {
        dynamicFragment = f;
    }

    @Override
    public void onClick(View view) {
        // locationAttached is set at once, so further taps send no new request until
        // DynamicLocationClearListener resets it. The location text stays disabled in the
        // meantime.
        if (!dynamicFragment.locationAttached) {
            dynamicFragment.getPresenter().requestLocation();
            dynamicFragment.locationText.setEnabled(false);
            dynamicFragment.locationAttached = true;
        }
    }
}
