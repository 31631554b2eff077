/*
 * Menu button on the notification list. Each tap builds a new right-side popup from the group menu
 * items, wired to the fragment's add listener. It stores that popup on the fragment and shows it
 * below the button.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.util.DialogUtils;

class NotifyListMenuClickListener implements View.OnClickListener {
    final NotifyListFragment fragment;

    NotifyListMenuClickListener(NotifyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.addPopupWindow = DialogUtils.createRightPopup(fragment.context, DialogUtils.groupMenuItems(), fragment.addClickListener);
        fragment.addPopupWindow.showAsDropDown(v);
    }
}
