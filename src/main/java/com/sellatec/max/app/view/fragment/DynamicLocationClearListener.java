/*
 * Removes the location attached to a post. The location row goes back to its unselected colour,
 * icon and hint, the clear icon is hidden, and the stored location is dropped.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;

class DynamicLocationClearListener implements View.OnClickListener {
    final DynamicCreateFragment dynamicFragment;

    DynamicLocationClearListener(DynamicCreateFragment f) {
        dynamicFragment = f;
    }

    @Override
    public void onClick(View v) {
        dynamicFragment.locationText.setTextColor(dynamicFragment.getResources().
                getColor(R.color.dynamic_address_show));
        dynamicFragment.locationIcon.setImageResource(R.mipmap.ic_address_unselect);
        dynamicFragment.clearLocationIcon.setVisibility(View.GONE);
        dynamicFragment.locationText.setText("");
        dynamicFragment.locationText.setHint(dynamicFragment.getResources().
                getString(R.string.dynamic_location));

        // Resetting locationAttached lets DynamicLocationClickListener request a location again on
        // the next tap.
        dynamicFragment.locationAttached = false;
        dynamicFragment.location = null;
    }
}
