/*
 * Dialog button handler that finishes the host activity of the recording fragment; it does not
 * dismiss the dialog first.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class RecordVideoExitListener implements DialogInterface.OnClickListener {
    final RecordVideoFragment fragment;

    RecordVideoExitListener(RecordVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
