/*
 * Drives a MoviePlayerView from its surface lifecycle. On creation it stores the holder in the
 * view and plays the view's playFilePath. On destruction it sets the holder to null before calling
 * stop.
 */
package com.sellatec.max.app.view.widget;

import android.view.SurfaceHolder;

/**
 * 当Surface创建好之后开始播放。
 */
class MoviePlayerSurfaceCallback implements SurfaceHolder.Callback {

    final MoviePlayerView view;

    MoviePlayerSurfaceCallback(MoviePlayerView view) {
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        view.surfaceHolder = holder;
        view.play(view.playFilePath);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before stop, so code that checks surfaceHolder sees null from this point on.
        view.surfaceHolder = null;
        view.stop();
    }
}
