package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;
import android.view.View;

/**
 * Cancel choice in the record dialog. It closes the dialog and resets recording with no source
 * view.
 */
class RecordVideoCancelListener implements DialogInterface.OnClickListener {
    final RecordVideoFragment fragment;

    RecordVideoCancelListener(RecordVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.onRecordClick((View) null);
    }
}
