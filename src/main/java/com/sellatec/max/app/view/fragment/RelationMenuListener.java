/*
 * Shared click handler for the relation screen's header title and its popup menu items. A tap on
 * the title opens a centred popup built from the menu items with this same listener; any other tap
 * switches the fragment's tab to the tapped view's id and dismisses the popup.
 */
package com.sellatec.max.app.view.fragment;

import android.view.Gravity;
import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.SystemUtils;

class RelationMenuListener implements View.OnClickListener {

    final RelationFragment fragment;

    RelationMenuListener(RelationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == fragment.header.getTitleContainerResId()) {
            String last = fragment.header.getTitleText();
            fragment.popupWindow = DialogUtils.createCenterPopup(
                    fragment.context,
                    DialogUtils.relationMenuItems(fragment.context, last), this);

            // Half the screen width minus the x110 dimension; e.g. a 1080 px screen with x110 at
            // 110 px gives x = 430.
            int x = (int) (SystemUtils.getScreenWidth() / 2f - fragment
                    .getResources().getDimension(R.dimen.x110));
            // Places the popup just below the tapped view, offset by the status bar height.
            int y = v.getHeight() + SystemUtils.getStatusBarHeight();
            fragment.popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x,
                    y);
        } else {
            fragment.showTab(resId);
            // popupWindow is only assigned in the title branch, so this branch needs the popup to
            // have been opened first.
            fragment.popupWindow.dismiss();
        }
    }
}
