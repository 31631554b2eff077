/*
 * Drives the pre-run countdown on countdownHandler. Each run creates a time popup for the current
 * countDown and records it in countdownPopups. While countDown is above zero, the popup is shown,
 * the runnable reposts itself one second later, and the counter drops by one. At zero, every
 * recorded popup is dismissed, the counter goes back to 3, and the timer, running buttons and
 * tracking start.
 */
package com.sellatec.max.app.view.fragment;

import android.view.Gravity;
import android.widget.PopupWindow;

import java.util.ArrayList;

import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.LogUtils;

class RunningCountdownRunnable implements Runnable {

    final RunningFragment fragment;

    RunningCountdownRunnable(RunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        PopupWindow popup = DialogUtils.createTimePopup(fragment.context, fragment.countDown);
        fragment.countdownPopups.add(popup);
        LogUtils.logError("countDown = " + fragment.countDown);
        // After a reset to 3, popups for 3, 2 and 1 appear one second apart, and the fourth call,
        // three seconds after the first, starts the run. The zero popup is added to the list but
        // never shown.
        if (fragment.countDown == 0) {
            fragment.markStarted();
            for (PopupWindow p : fragment.countdownPopups) {
                p.dismiss();
            }
            fragment.countdownPopups = new ArrayList<PopupWindow>();
            fragment.countDown = 3;

            fragment.startTimer();
            fragment.showRunningButtons();
            fragment.startTracking();
            fragment.countdownHandler.removeCallbacks(fragment.countdownRunnable);

        } else {
            popup.showAtLocation(fragment.getView(), Gravity.NO_GRAVITY, 0, 0);
            fragment.countdownHandler.postDelayed(fragment.countdownRunnable, 1000);
            fragment.countDown--;
        }
    }
}
