/*
 * Plays one video whose URL comes from the arguments set by newInstance. initViews asks VideoCache
 * for a local path and plays it at once. With no path, it picks a cache file and starts
 * VideoDownloadTask on a new thread, passing it this fragment. handler is a VideoPlayHandler
 * created in onCreate, so it exists before initViews can start that thread.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.Md5Util;
import com.sellatec.max.app.util.StorageUtils;
import com.sellatec.max.app.util.VideoCache;

import java.io.File;

/**
 * Plays a video from its URL. A video already in VideoCache plays at once; any other is first
 * downloaded into the video cache directory, with the progress bar following the download.
 */
public class VideoPlayFragment extends BaseFragment {

	String videoUrl;
	Handler handler;
	ProgressBar progressBar;
	private VideoView videoView;

	public static VideoPlayFragment newInstance(String videoUrl) {
		VideoPlayFragment fragment = new VideoPlayFragment();
		Bundle bundle = new Bundle();
		bundle.putString("videoUrl", videoUrl);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * The progress bar is hidden before playback starts; in this class this is the only place it
	 * is hidden.
	 */
	final void playVideo(String videoPath) {
		progressBar.setVisibility(View.GONE);
		videoView.setVideoPath(videoPath);
		videoView.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videoUrl = getArguments().getString("videoUrl");
		handler = new VideoPlayHandler(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_video_play, container, false);
	}

	@Override
	protected void initViews() {
		videoView = (VideoView) getView().findViewById(R.id.mVideoView);
		progressBar = (ProgressBar) getView().findViewById(R.id.video_play_progress);
		getView().findViewById(R.id.video_play_close).setOnClickListener(new VideoPlayCloseListener(this));
		String videoPath = VideoCache.getInstance().getVideoPath(videoUrl);
		// A null or empty path counts as not cached.
		if (!TextUtils.isEmpty(videoPath)) {
			playVideo(videoPath);
		} else {
			// The file is named after the URL's MD5, so each video has one cache file.
			File file = new File(StorageUtils.getVideoCacheDir(), Md5Util.md5(videoUrl) + ".mp4");
			// The download runs off the main thread; the task receives the fragment and the target
			// file.
			new Thread(new VideoDownloadTask(this, file)).start();
		}
	}
}
