/*
 * Click handler for the GPS hint's continue button. It dismisses the AlertDialog first and then
 * runs the ConfirmCallback, so the callback sees the dialog already closed.
 */
package com.sellatec.max.app.util;

import android.app.AlertDialog;
import android.view.View;

final class DismissAndConfirmClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final ConfirmCallback callback;

    DismissAndConfirmClickListener(AlertDialog dialog, ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onConfirm();
    }
}
