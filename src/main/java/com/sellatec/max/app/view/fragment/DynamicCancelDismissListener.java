/*
 * Negative button of the cancel-publish dialog. It runs no code, so the post being written is left
 * as it is.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class DynamicCancelDismissListener implements DialogInterface.OnClickListener {
    final DynamicCancelClickListener cancelClickListener;

    DynamicCancelDismissListener(DynamicCancelClickListener c) {
        cancelClickListener = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // No code here
    }
}
