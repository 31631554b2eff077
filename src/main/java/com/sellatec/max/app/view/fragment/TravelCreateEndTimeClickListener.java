/*
 * Opens the date range picker with code 14, a null third argument and the fragment's current
 * endDate.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelCreateEndTimeClickListener implements View.OnClickListener {

    final TravelCreateFragment fragment;

    TravelCreateEndTimeClickListener(TravelCreateFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().pickDateRange(fragment, 14, null, fragment.endDate);
    }
}
