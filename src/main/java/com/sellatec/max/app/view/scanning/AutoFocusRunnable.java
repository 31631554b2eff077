/*
 * Starts one autofocus pass, and that pass's callback posts this runnable again, so together they
 * form a repeating focus loop.
 */
package com.sellatec.max.app.view.scanning;

/**
 * description: 自动对焦
 */

class AutoFocusRunnable implements Runnable {

    final ZBarScannerActivityOld activity;

    AutoFocusRunnable(ZBarScannerActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If the camera is gone or preview has stopped, no focus starts and the loop ends.
        if (activity.camera != null && activity.previewing) {
            activity.camera.autoFocus(activity.autoFocusCallback);
        }
    }

}
