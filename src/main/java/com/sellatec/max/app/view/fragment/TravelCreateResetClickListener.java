/*
 * Click handler that only asks the travel create fragment to show its add photo dialog.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelCreateResetClickListener implements View.OnClickListener {

    final TravelCreateFragment fragment;

    TravelCreateResetClickListener(TravelCreateFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.showAddPhotoDialog();
    }
}
