/*
 * Dialog button that discards the post being written: it sets draftsStatus to null and then
 * finishes the activity.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class DynamicDiscardListener implements DialogInterface.OnClickListener {
    final DynamicCreateFragment dynamicFragment;

    DynamicDiscardListener(DynamicCreateFragment f) {
        dynamicFragment = f;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dynamicFragment.draftsStatus = null;
        dynamicFragment.getActivity().finish();
    }
}
