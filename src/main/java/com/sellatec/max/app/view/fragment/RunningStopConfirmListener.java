/*
 * Confirm button of the end-run dialog. It restores the idle views, stops the timer, then builds
 * the record from the fragment's state. A null record shows an invalid-record toast and resets the
 * run. Otherwise the run is finished, saved to the current user's RunningTable, reset and shown on
 * the detail screen, and the running_cache preference is emptied.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.avoscloud.leanchatlib.db.RunningTable;
import com.avoscloud.leanchatlib.model.Running;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.PrefsUtils;

class RunningStopConfirmListener implements DialogInterface.OnClickListener {

    final RunningStopClickListener stopListener;

    RunningStopConfirmListener(RunningStopClickListener stopListener) {
        this.stopListener = stopListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // 恢复Button状态
        stopListener.fragment.firstIdleView.setVisibility(View.VISIBLE);
        stopListener.fragment.secondIdleView.setVisibility(View.VISIBLE);
        stopListener.fragment.stopTimer();
        Running running = stopListener.fragment.buildRunning();

        if (running == null) {
            DialogUtils.showToast(stopListener.fragment.context, "无效的运动记录");
            stopListener.fragment.resetRunning();
        } else {
            stopListener.fragment.finishRunning();
            // The record is saved before resetRunning, and the same object built above is then
            // handed to the detail screen.
            RunningTable.getCurrentUserInstance().saveRunning(running);
            stopListener.fragment.resetRunning();

            stopListener.fragment.getNavigator().openRunningInfo(running);
            PrefsUtils.putPref(stopListener.fragment.context, "running_cache",
                    "");
        }
    }
}
