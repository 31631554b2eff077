/*
 * Dialog button handler that ends a run with a record passed in at construction. It first restores
 * the idle views and stops the timer. A null record only produces an invalid-record toast.
 * Otherwise the run is finished, saved to the current user's RunningTable, reset and opened on the
 * detail screen, and the running_cache preference is emptied.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.avoscloud.leanchatlib.db.RunningTable;
import com.avoscloud.leanchatlib.model.Running;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.PrefsUtils;

class RunningSaveListener implements DialogInterface.OnClickListener {

    final RunningFragment fragment;
    final Running running;

    RunningSaveListener(RunningFragment fragment, Running running) {
        this.fragment = fragment;
        this.running = running;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.firstIdleView.setVisibility(View.VISIBLE);
        fragment.secondIdleView.setVisibility(View.VISIBLE);
        fragment.stopTimer();
        // Unlike RunningStopConfirmListener, this null branch does not call resetRunning.
        if (running == null) {
            DialogUtils.showToast(fragment.context, "无效的运动记录");
        } else {
            fragment.finishRunning();
            RunningTable.getCurrentUserInstance().saveRunning(running);
            fragment.resetRunning();

            fragment.getNavigator().openRunningInfo(running);
            PrefsUtils.putPref(fragment.context, "running_cache", "");
        }
    }
}
