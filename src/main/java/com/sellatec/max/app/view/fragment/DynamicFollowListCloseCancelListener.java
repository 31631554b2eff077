/*
 * Negative button of the close-recommendations dialog; it only dismisses the dialog and leaves the
 * banner and the stored preference as they were.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class DynamicFollowListCloseCancelListener implements DialogInterface.OnClickListener {

    final DynamicFollowListCloseListener outer;

    DynamicFollowListCloseCancelListener(DynamicFollowListCloseListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
