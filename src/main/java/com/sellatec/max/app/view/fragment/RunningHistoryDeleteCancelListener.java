/*
 * Cancel button of the delete-run dialog built by RunningHistoryItemListener. It only dismisses
 * the dialog, leaving the record and the fragment's deletingRunning untouched.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class RunningHistoryDeleteCancelListener implements DialogInterface.OnClickListener {

    final RunningHistoryItemListener historyListener;

    RunningHistoryDeleteCancelListener(RunningHistoryItemListener historyListener) {
        this.historyListener = historyListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
