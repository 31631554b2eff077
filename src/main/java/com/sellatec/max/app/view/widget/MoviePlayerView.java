/*
 * Plays a video file on its own surface through a MediaPlayer it owns. play builds a new player
 * for each call, after stopping any previous one, attaches it to this view's holder and prepares
 * it asynchronously with prepared and completion listeners that receive this view. stop and
 * release both free the player and clear the field so that play can start over.
 */
package com.sellatec.max.app.view.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class MoviePlayerView extends SurfaceView {
	private SurfaceHolder.Callback surfaceCallback;
	MediaPlayer mediaPlayer;
	SurfaceHolder surfaceHolder;
	String playFilePath;
	private MediaPlayer.OnPreparedListener preparedListener;
	public MoviePlayerView(Context context) {
		this(context, null);
	}

	public MoviePlayerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MoviePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		preparedListener = new  MoviePlayerPreparedListener(this);
		surfaceCallback = new MoviePlayerSurfaceCallback(this);
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(surfaceCallback);
		// Push-buffer type is set for the holder used by the MediaPlayer display.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	/**
	 * A null or empty path does nothing; the argument is used, not the playFilePath field set by
	 * setPlayFilePath.
	 */
	final void play(String playFilePath) {
		if(!TextUtils.isEmpty(playFilePath)){
			if (mediaPlayer != null) {
				stop();
			}

			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setOnCompletionListener(new MoviePlayerCompletionListener(this));
			try {
				mediaPlayer.setDataSource(playFilePath);
				mediaPlayer.prepareAsync();
				mediaPlayer.setOnPreparedListener(preparedListener);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Unlike stop, this releases without calling stop first.
	 */
	final void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	public void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void setPlayFilePath(String filePath){
		this.playFilePath = filePath;
	}
}
