/*
 * Click handler for the ad dialog's know button. It only dismisses the dialog and runs no
 * callback.
 */
package com.sellatec.max.app.util;

import android.app.Dialog;
import android.view.View;

final class DismissAdClickListener implements View.OnClickListener {

    final Dialog dialog;

    DismissAdClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
