/*
 * Click handler for the add cell of the photo grid; it reaches the fragment through the adapter
 * and shows the photo picker dialog.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelPhotoAddClickListener implements View.OnClickListener {

    final TravelPhotoGridAdapter adapter;

    TravelPhotoAddClickListener(TravelPhotoGridAdapter a) {
        adapter = a;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.showPhotoPickerDialog();
    }
}
