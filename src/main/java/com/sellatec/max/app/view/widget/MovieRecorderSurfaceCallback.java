/*
 * Connects a MovieRecorderView's camera to its surface. On creation it assigns the view's profile
 * from getProfile before calling initCamera, and on destruction it releases the camera. An
 * IOException from initCamera is logged and not rethrown, so the callback returns normally and the
 * camera may stay uninitialized.
 */
package com.sellatec.max.app.view.widget;

import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

class MovieRecorderSurfaceCallback  implements SurfaceHolder.Callback {

    final MovieRecorderView view;

    MovieRecorderSurfaceCallback(MovieRecorderView view) {
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        view.profile = view.getProfile();
        try {
            view.initCamera();
        } catch (IOException e) {
            Log.e("MovieRecorderView", "initCamera failed", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d("MovieRecorderView", "surfaceChanged width:" + width + " height:" + height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        view.releaseCamera();
    }
}
