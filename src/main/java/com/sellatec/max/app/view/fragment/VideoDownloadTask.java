package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.util.FileDownloader;

import java.io.File;

class VideoDownloadTask implements Runnable {

	final VideoPlayFragment videoFragment;
	File file;

	public VideoDownloadTask(VideoPlayFragment videoFragment, File file) {
		super();
		this.videoFragment = videoFragment;
		this.file = file;
	}

	@Override
	public void run() {
		// Downloads the fragment's video URL into the given file. A failure is printed and told to
		// the fragment's handler (what = 1).
		try {
			FileDownloader.download(videoFragment.videoUrl, file, false,
					new DownloadCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
			videoFragment.handler.sendEmptyMessage(1);
		}
	}
}
