/*
 * Runs when the user accepts the weak-GPS hint. It starts the same countdown as the strong-signal
 * path in RunningControlClickListener and hides both idle views, reaching the fragment through
 * that listener.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.util.ConfirmCallback;

class RunningStartConfirmListener implements ConfirmCallback {

    final RunningControlClickListener listener;

    RunningStartConfirmListener(RunningControlClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        listener.fragment.countdownHandler.post(listener.fragment.countdownRunnable);
        listener.fragment.firstIdleView.setVisibility(View.INVISIBLE);
        listener.fragment.secondIdleView.setVisibility(View.INVISIBLE);
    }
}
