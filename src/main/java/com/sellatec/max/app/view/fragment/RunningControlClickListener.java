/*
 * Routes clicks from the two start buttons. The small one resumes a paused run at once. The large
 * one begins a run through the countdown runnable, asking for confirmation first when the GPS
 * signal is not strong.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;

class RunningControlClickListener implements View.OnClickListener {

    final RunningFragment fragment;

    RunningControlClickListener(RunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Resume path: there is no countdown, and the timer, running buttons and tracking all
        // restart within this click.
        if (v.getId() == R.id.btn_start_small) {
            fragment.markResumed();

            fragment.startTimer();
            fragment.showRunningButtons();
            fragment.startTracking();

        } else if (v.getId() == R.id.btn_start) {
            if (fragment.isReadyToStart()) {
                // The strength check is a text match. It passes only when the GPS label currently
                // contains the running_strong string, which RunningLocationListener writes on
                // strong fixes.
                if (fragment.gpsSignalText.getText().toString().contains(
                        fragment.getString(R.string.running_strong))) {
                    fragment.countdownHandler.post(fragment.countdownRunnable);
                    fragment.firstIdleView.setVisibility(View.INVISIBLE);
                    fragment.secondIdleView.setVisibility(View.INVISIBLE);
                } else {
                    // GPS 信号不强时先让用户确认
                    DialogUtils.showGpsHintDialog(fragment.getActivity(),
                            new RunningStartConfirmListener(this));
                }
            }
        }
    }
}
