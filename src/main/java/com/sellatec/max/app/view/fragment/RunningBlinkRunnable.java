/*
 * Keeps the blink animation going. Each run starts blinkAnimator unless it has already started,
 * then reposts itself on blinkHandler three seconds later.
 */
package com.sellatec.max.app.view.fragment;

class RunningBlinkRunnable implements Runnable {

    final RunningFragment fragment;

    RunningBlinkRunnable(RunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.blinkAnimator.isStarted()) {
            fragment.blinkAnimator.start();
        }
        fragment.blinkHandler.postDelayed(this, 3000);
    }
}
