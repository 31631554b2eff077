/*
 * Handles the 继续 button of the end-run dialog. It restarts the run timer that
 * RunningStopClickListener paused before showing the dialog, and ignores the dialog and button
 * index.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class RunningContinueListener implements DialogInterface.OnClickListener {

    final RunningStopClickListener stopListener;

    RunningContinueListener(RunningStopClickListener stopListener) {
        this.stopListener = stopListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        stopListener.fragment.startTimer();
    }
}
