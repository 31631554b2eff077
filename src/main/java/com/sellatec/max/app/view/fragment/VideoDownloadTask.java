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
		// Downloads the fragment's video URL into the given file. Any exception is printed and not
		// rethrown, so run() ends quietly.
		try {
			FileDownloader.download(videoFragment.videoUrl, file, false,
					new DownloadCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
