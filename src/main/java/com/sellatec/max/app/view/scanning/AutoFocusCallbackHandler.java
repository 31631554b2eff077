/*
 * Keeps autofocus repeating by posting the activity's focus runnable on its decode handler one
 * second after each focus attempt ends, whether or not it succeeded.
 */
package com.sellatec.max.app.view.scanning;

import android.hardware.Camera;

/**
 * description: 自动对焦回调，一秒后再次对焦
 */

class AutoFocusCallbackHandler implements Camera.AutoFocusCallback {

    final ZBarScannerActivityOld activity;

    AutoFocusCallbackHandler(ZBarScannerActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        activity.decodeHandler.postDelayed(activity.focusRunnable, 1000);
    }

}
