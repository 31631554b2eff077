/*
 * Click handler for the GPS hint dialog's back button; it only dismisses the AlertDialog it was
 * given.
 */
package com.sellatec.max.app.util;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
