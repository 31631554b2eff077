package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;
import android.view.View;

/**
 * Confirm choice in the record dialog. It closes the dialog and hands the recorded video back.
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
