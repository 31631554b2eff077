/*
 * Confirm button of the delete-run dialog. It records on the history fragment which run is being
 * deleted, then asks the fragment's presenter to delete it by runningId.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

import com.avoscloud.leanchatlib.model.Running;

class RunningHistoryDeleteConfirmListener implements DialogInterface.OnClickListener {

    final RunningHistoryItemListener historyListener;
    final Running running;

    RunningHistoryDeleteConfirmListener(RunningHistoryItemListener historyListener,
                                        Running running) {
        this.historyListener = historyListener;
        this.running = running;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before deleteRunning is called, so the field already holds this record when the
        // request starts.
        historyListener.fragment.deletingRunning = running;
        historyListener.fragment.getPresenter().deleteRunning(running
                .getRunningId());
    }
}
