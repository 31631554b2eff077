/*
 * Dialog button handler for the notification list that only dismisses the dialog; the stored
 * fragment is not used by onClick.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class NotifyListDismissListener implements DialogInterface.OnClickListener {

    final NotifyListFragment fragment;

    NotifyListDismissListener(NotifyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
