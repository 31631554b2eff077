/*
 * Pauses the timer, then asks whether to end the run. The 结束 button goes to
 * RunningStopConfirmListener, and 继续 goes to RunningContinueListener, which restarts the timer.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.util.DialogUtils;

class RunningStopClickListener implements View.OnClickListener {

    final RunningFragment fragment;

    RunningStopClickListener(RunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pauseTimer();

        DialogUtils.showCustomDialog(fragment.getActivity(), "", "结束这次运动？", "结束",
                new RunningStopConfirmListener(this),
                "继续", new RunningContinueListener(this));
    }
}
