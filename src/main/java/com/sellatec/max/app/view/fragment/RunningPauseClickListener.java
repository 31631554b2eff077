/*
 * Pauses the current run. It marks the fragment paused, halts the timer and swaps in the
 * paused-state buttons, in that order.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class RunningPauseClickListener implements View.OnClickListener {

    final RunningFragment fragment;

    RunningPauseClickListener(RunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.markPaused();

        fragment.pauseTimer();
        fragment.showPausedButtons();
    }
}
