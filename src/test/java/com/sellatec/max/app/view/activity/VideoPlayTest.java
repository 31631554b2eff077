/*
 * Opens the video screen through the launched app's page navigator, then waits for the download to
 * end. It checks either that the file was saved whole in VideoCache, given to the VideoView and
 * started, or that a failed URL shows a toast and leaves both the cache and the player empty. play
 * waits by polling, so each outcome must either hide the progress bar or show a toast.
 */
package com.sellatec.max.app.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.CloudServer;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.VideoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * A video's URL (from a post: a file the cloud stand-in serves) is downloaded into the video cache and
 * played; a failed download says so.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

	/** The video screen as a post's video opens it, once the download has ended (or after 10 s). */
	private static Activity play(String url) {
		AppRun.online();
		Activity start = AppRun.settle(AppRun.launch(), 5000);
		((BaseActivity) start).getPageNavigator().openVideoPlay(url);
		Activity video = AppRun.next(start);
		View progress = video.findViewById(R.id.video_play_progress);
		// Polls at most 50 times with idle(200), stopping early once the progress bar is hidden or
		// any toast has appeared.
		for (int i = 0; i < 50 && progress.isShown() && ShadowToast.getTextOfLatestToast() == null; i++) {
			AppRun.idle(200);
		}
		return video;
	}

	@Test
	public void theVideoIsDownloadedToTheCacheAndPlayed() throws Exception {
		// 50000 bytes, each the low eight bits of its index, so a truncated or reordered copy
		// fails the byte comparison.
		byte[] clip = new byte[50000];
		for (int i = 0; i < clip.length; i++) {
			clip[i] = (byte) i;
		}
		AVFile saved = new AVFile("clip.mp4", clip);
		saved.save();
		// The saved file's URL is both what play downloads and the key the cache is looked up by.
		String url = saved.getUrl();
		Activity video = play(url);
		ProgressBar progress = (ProgressBar) video.findViewById(R.id.video_play_progress);
		assertEquals(View.GONE, progress.getVisibility());
		// A hidden bar at progress 100 marks a finished download.
		assertEquals(100, progress.getProgress());
		String path = VideoCache.getInstance().getVideoPath(url);
		assertArrayEquals(clip, Files.readAllBytes(new File(path).toPath()));
		VideoView view = (VideoView) video.findViewById(R.id.mVideoView);
		assertEquals(path, shadowOf(view).getVideoPath());
		assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
	}

	@Test
	public void aFailedDownloadSaysSoAndPlaysNothing() throws Exception {
		// No file was saved under this path, so the download fails.
		String url = CloudServer.ADDRESS + "avfiles/none/gone.mp4";
		Activity video = play(url);
		assertEquals(video.getString(R.string.local_0_msg), ShadowToast.getTextOfLatestToast());
		assertNull(VideoCache.getInstance().getVideoPath(url));
		assertNull(shadowOf((VideoView) video.findViewById(R.id.mVideoView)).getVideoPath());
	}
}
