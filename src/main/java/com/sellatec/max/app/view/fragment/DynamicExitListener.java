/*
 * Dialog button that finishes the activity without touching draftsStatus, unlike
 * DynamicDiscardListener.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class DynamicExitListener implements DialogInterface.OnClickListener {
    final DynamicCreateFragment dynamicFragment;

    DynamicExitListener(DynamicCreateFragment f) {
        dynamicFragment = f;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dynamicFragment.getActivity().finish();
    }
}
