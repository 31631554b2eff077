/*
 * Dialog button that resumes a saved run: when the fragment allows starting, it copies the run's
 * locations, pace info, elapsed time and distance into the fragment, resets its state, restarts
 * the timer and shows the running controls.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.avoscloud.leanchatlib.model.Running;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.activity.RunningInfoActivity;

class RunningRecordDialogListener implements DialogInterface.OnClickListener {
    final RunningFragment fragment;
    final Running running;

    RunningRecordDialogListener(RunningFragment fragment, Running running) {
        this.fragment = fragment;
        this.running = running;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When canStart returns false the tap changes nothing.
        if (fragment.canStart()) {
            fragment.locations = RunningInfoActivity.parseLocations(running
                    .getLocations());
            fragment.paceInfo = running.getPaceInfo().getPaceInfo();
            fragment.timespan = running.getTimespan();
            fragment.distance = running.getDistance();

            fragment.resetState();

            fragment.startTimer();

            fragment.showStopControls();
            fragment.showPauseControls();
            // Both side buttons are hidden while the resumed run is in progress.
            fragment.buttonLeft.setVisibility(View.INVISIBLE);
            fragment.buttonRight.setVisibility(View.INVISIBLE);

            // The distance is divided by 1000 before formatting; e.g. a stored distance of 2500 is
            // shown as formatFloat(2.5).
            fragment.distanceText.setText(ImageUtils
                    .formatFloat(fragment.distance / 1000f));
        }
    }
}
