/*
 * Cancel-button handler for the delete-group dialog that DeleteGroupClickListener opens; its only
 * action is dismissing the dialog.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {

    final DeleteGroupClickListener owner;

    CancelDeleteListener(DeleteGroupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
