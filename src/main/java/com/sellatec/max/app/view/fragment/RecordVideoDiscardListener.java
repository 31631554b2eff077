package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;
import android.view.View;

/**
 * Confirm choice after the duration limit: hands the recorded video back.
 */
class RecordVideoDiscardListener implements DialogInterface.OnClickListener {
    final RecordVideoFragment fragment;

    RecordVideoDiscardListener(RecordVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.onRecordClick((View) null);
    }
}
