/*
 * Wraps one MediaPlayer bound to the given surface. playUrl resets it and prepares asynchronously;
 * onPrepared starts playback and posts run, which updates the seek bar and reposts itself every
 * second until stop removes it from the handler.
 */
package com.avoscloud.leanchatlib.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;

import java.io.IOException;

/**
 * Plays a url on the surface and moves the seek bar with the playback once a second.
 */
public class Player implements MediaPlayer.OnPreparedListener, Runnable {
    public MediaPlayer mediaPlayer = new MediaPlayer();
    private final SurfaceHolder surfaceHolder;
    private final SeekBar skbProgress;
    /**
     * Created on the constructing thread's looper, and run touches the seek bar, so a Player must
     * be built on the UI thread.
     */
    private final Handler handler = new Handler();

    public Player(SurfaceView surfaceView, SeekBar skbProgress) {
        this.surfaceHolder = surfaceView.getHolder();
        this.skbProgress = skbProgress;
        mediaPlayer.setOnPreparedListener(this);
    }

    /**
     * Starts from the beginning; playback begins once the url is prepared.
     */
    public void playUrl(String url) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
        handler.post(this);
    }

    @Override
    public void run() {
        int duration = mediaPlayer.getDuration();
        if (mediaPlayer.isPlaying() && duration > 0) {
            // Multiplies before dividing: with max 100, position 30000 ms and duration 120000 ms,
            // 100 * 30000 / 120000 gives 25, whereas dividing first would truncate to 0.
            skbProgress.setProgress(skbProgress.getMax() * mediaPlayer.getCurrentPosition() / duration);
        }
        handler.postDelayed(this, 1000);
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        handler.removeCallbacks(this);
        mediaPlayer.stop();
    }
}
