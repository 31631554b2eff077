/*
 * Dialog button handler whose only effect is to dismiss its dialog. No draft or fragment state
 * changes.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class DraftsCancelListener implements DialogInterface.OnClickListener {
    final DraftsFragment draftsFragment;

    DraftsCancelListener(DraftsFragment f) {
        draftsFragment = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
