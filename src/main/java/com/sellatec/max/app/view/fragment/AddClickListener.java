/*
 * Opens the fragment's add popup, anchored under the tapped button.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * The group list's "+" button: drops the add menu down below it.
 */
class AddClickListener implements View.OnClickListener {

    final ChatGroupFragment fragment;

    AddClickListener(ChatGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // addPopupWindow must already exist in the fragment by the time the button is tapped.
        fragment.addPopupWindow.showAsDropDown(v);
    }
}
