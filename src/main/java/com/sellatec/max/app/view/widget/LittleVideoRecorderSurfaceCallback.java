/*
 * Ties a LittleVideoRecorderView's camera to its drawing surface. Creating the surface sets the
 * view's stopped flag to true and opens the camera. Destroying it sets the flag to false, then
 * stops recording, stops the preview and closes the camera. Size changes are only logged.
 */
package com.sellatec.max.app.view.widget;

import android.util.Log;
import android.view.SurfaceHolder;

class LittleVideoRecorderSurfaceCallback implements SurfaceHolder.Callback {

    final LittleVideoRecorderView view;

    public LittleVideoRecorderSurfaceCallback(LittleVideoRecorderView view) {
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.v("LittleVideoRecorderView", "Surface created");
        view.stopped = true;
        view.openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        Log.v("LittleVideoRecorderView", "Surface changed. width=" + width
                + ". height=" + height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.v("LittleVideoRecorderView", "Surface destroyed");
        view.stopped = false;
        // Recording and preview are stopped before closeCamera, so both run while the camera is
        // still open.
        view.stopRecording();
        view.stopPreview();
        view.closeCamera();
    }
}
