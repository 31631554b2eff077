/*
 * Click handler that opens the travel tag picker and hands over the fragment's current tagsText.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelCreateLocationClickListener implements View.OnClickListener {

    final TravelCreateFragment fragment;

    TravelCreateLocationClickListener(TravelCreateFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().pickTravelTags(fragment, fragment.tagsText);
    }
}
