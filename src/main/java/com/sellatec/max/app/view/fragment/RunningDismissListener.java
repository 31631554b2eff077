/*
 * Dialog button handler that only dismisses the dialog it is handed. The held fragment and the
 * button index are not used.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class RunningDismissListener implements DialogInterface.OnClickListener {

    final RunningFragment fragment;

    RunningDismissListener(RunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
