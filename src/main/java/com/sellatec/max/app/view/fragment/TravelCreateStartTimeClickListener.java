/*
 * Opens the date range picker with code 1, a null third argument and the fragment's endDate; the
 * end time handler makes the same call with code 14.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelCreateStartTimeClickListener implements View.OnClickListener {

    final TravelCreateFragment fragment;

    TravelCreateStartTimeClickListener(TravelCreateFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().pickDateRange(fragment, 1, null, fragment.endDate);
    }
}
