/*
 * Completion listener that calls release on its MoviePlayerView when a MediaPlayer reaches the end
 * of playback.
 */
package com.sellatec.max.app.view.widget;

import android.media.MediaPlayer;

/**
 * 播放完成之后结束播放。
 */
class MoviePlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    final MoviePlayerView view;

    MoviePlayerCompletionListener(MoviePlayerView view) {
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        view.release();
    }
}
