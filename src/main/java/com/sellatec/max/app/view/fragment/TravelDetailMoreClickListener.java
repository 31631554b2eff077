/*
 * On each tap, builds a new right-side popup with the default menu items and the fragment's
 * clickListener. It stores the popup in popupWindow so the menu handler can dismiss it, and
 * anchors it below the tapped view.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.util.DialogUtils;

class TravelDetailMoreClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    TravelDetailMoreClickListener(TravelDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow =
            DialogUtils.createRightPopup(fragment.context,
                                         DialogUtils.defaultMenuItems(),
                                         fragment.clickListener);
        fragment.popupWindow.showAsDropDown(v);
    }
}
