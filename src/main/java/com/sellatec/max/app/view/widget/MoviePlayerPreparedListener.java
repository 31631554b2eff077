/*
 * Prepared listener that starts the player in the view's mediaPlayer field, not the argument; it
 * relies on that field holding the player that was prepared.
 */
package com.sellatec.max.app.view.widget;

import android.media.MediaPlayer;

/**
 * MediaPlayer准备好之后自动开始播放。
 */
class MoviePlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    final MoviePlayerView view;

    MoviePlayerPreparedListener(MoviePlayerView view) {
        this.view = view;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        view.mediaPlayer.start();
    }
}
