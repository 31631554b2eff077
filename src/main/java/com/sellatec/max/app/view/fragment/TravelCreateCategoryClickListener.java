/*
 * Click handler that opens the city picker, passing the travel create fragment as the caller.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelCreateCategoryClickListener implements View.OnClickListener {

    final TravelCreateFragment fragment;

    TravelCreateCategoryClickListener(TravelCreateFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().pickCity(fragment);
    }
}
