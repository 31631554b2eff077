/*
 * Confirm button of the delete-all dialog. It reaches the drafts presenter through the click
 * listener that opened the dialog.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;


class DraftsDeleteConfirmListener implements DialogInterface.OnClickListener {
    final DraftsDeleteClickListener deleteClickListener;

    DraftsDeleteConfirmListener(DraftsDeleteClickListener c) {
        deleteClickListener = c;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        deleteClickListener.draftsFragment.getPresenter().deleteAllDrafts();
    }
}
