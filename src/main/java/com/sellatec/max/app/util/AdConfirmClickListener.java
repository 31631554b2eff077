/*
 * Click handler for the ad dialog's go button: it dismisses the dialog first, then runs the
 * confirm callback given by DialogUtils.showAdDialog.
 */
package com.sellatec.max.app.util;

import android.app.Dialog;
import android.view.View;

final class AdConfirmClickListener implements View.OnClickListener {

    final Dialog dialog;
    final ConfirmCallback callback;

    AdConfirmClickListener(Dialog dialog, ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onConfirm();
    }
}
