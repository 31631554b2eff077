/*
 * Routes taps from the detail popup menu by comparing the tapped view's id with string resource
 * ids. Edit opens travel create with the activity and true, share opens sharing, and delete shows
 * the more dialog.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;

class TravelDetailMenuItemClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    TravelDetailMenuItemClickListener(TravelDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each matching branch dismisses the popup first; any other id leaves it open.
        if (id == R.string.popupwindow_edit) {
            fragment.popupWindow.dismiss();
            fragment.getNavigator().openTravelCreate(fragment.activity, true);
        } else if (id == R.string.popupwindow_share) {
            fragment.popupWindow.dismiss();
            fragment.getNavigator().openShare(fragment.buildShareObject());
        } else if (id == R.string.popupwindow_delete) {
            fragment.popupWindow.dismiss();
            fragment.showMoreDialog();
        }
    }
}
