/*
 * Button handler for the dialog that shows a code: pressing the button only dismisses the dialog,
 * and the stored owner is never read.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class CodeDialogDismissListener implements DialogInterface.OnClickListener {
    final LokerEarnCodeClickListener owner;

    CodeDialogDismissListener(LokerEarnCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
