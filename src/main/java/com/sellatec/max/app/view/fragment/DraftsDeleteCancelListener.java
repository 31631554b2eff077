/*
 * Cancel button of the delete-all-drafts dialog. It dismisses the dialog and leaves every draft in
 * place.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class DraftsDeleteCancelListener implements DialogInterface.OnClickListener {
    final DraftsDeleteClickListener deleteClickListener;

    DraftsDeleteCancelListener(DraftsDeleteClickListener c) {
        deleteClickListener = c;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
