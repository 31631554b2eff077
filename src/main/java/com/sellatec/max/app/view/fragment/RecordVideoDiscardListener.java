package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;
import android.view.View;

/**
 * Discards the recorded clip and returns to the initial recording state.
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
