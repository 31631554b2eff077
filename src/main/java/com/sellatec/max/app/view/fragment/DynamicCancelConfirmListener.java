/*
 * Confirm button of the cancel-publish dialog. It sets the fragment's draftsStatus to null, then
 * finishes the activity.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class DynamicCancelConfirmListener implements DialogInterface.OnClickListener {
    final DynamicCancelClickListener cancelClickListener;

    DynamicCancelConfirmListener(DynamicCancelClickListener c) {
        cancelClickListener = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        cancelClickListener.dynamicFragment.draftsStatus = null;
        cancelClickListener.dynamicFragment.getActivity().finish();
    }
}
