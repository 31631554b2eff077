/*
 * Exercises two video recorders on Robolectric's camera: the little-video recorder reached from
 * the post editor, and the fragment inside RecordVideoActivity. Robolectric's camera and
 * MediaRecorder produce no frames or files, so cameras registers two cameras with 480p profiles,
 * surfaceCreated fires the preview surface callbacks by hand, and encode writes fixed bytes to the
 * recorder's output path, which each test then expects in the file handed back. The JpegLevels
 * shadow supplies the image quality levels that the camera code asks CameraProfile for. The first
 * test then posts the video and plays it from a follower's feed.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.CameraProfile;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.view.activity.BaseActivity;
import com.sellatec.max.app.view.activity.MainActivity;
import com.sellatec.max.app.view.activity.RecordVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/**
 * The little-video recorder (from the post editor) and the video recorder, on Robolectric's camera;
 * a little video posted plays from another user's feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecorderTest.JpegLevels.class)
public class RecorderTest {

	/** The camera's JPEG quality levels (Robolectric's camera has none). */
	@Implements(CameraProfile.class)
	public static class JpegLevels {
		/**
		 * Reports three quality levels, indices 0 to 2.
		 */
		@Implementation
		protected static int native_get_num_image_encoding_quality_levels(int cameraId) {
			return 3;
		}

		/**
		 * Maps index 0, 1 and 2 to quality 70, 80 and 90.
		 */
		@Implementation
		protected static int native_get_image_encoding_quality_level(int cameraId, int index) {
			return 70 + 10 * index;
		}
	}

	/** A device with a back and a front camera that record 480p. */
	static void cameras() {
		// Camera id 0 faces back and id 1 faces front, since CAMERA_FACING_BACK is 0 and
		// CAMERA_FACING_FRONT is 1; both report a 90-degree sensor orientation.
		for (int id = 0; id < 2; id++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = id;
			info.orientation = 90;
			ShadowCamera.addCameraInfo(id, info);
			// The profile records 640x480 at 30 frames per second, 1,000,000 bit/s video, and mono
			// audio at 64,000 bit/s and 44,100 Hz.
			ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_480P,
					ShadowCamcorderProfile.createProfile(10, 2, 2, 3, 1000000, 30, 640, 480, 3, 64000, 44100, 1));
		}
	}

	/** The camera's surface comes up, as the system creates it once the screen shows. */
	static void surfaceCreated(Activity activity, int id) {
		// Must run after the activity has registered its SurfaceHolder callbacks, or nothing is
		// notified; throws ClassCastException if id is not a SurfaceView.
		SurfaceView view = (SurfaceView) activity.findViewById(id);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	/** What the encoder writes while a MediaRecorder records (Robolectric's records nothing). */
	static byte[] encode(MediaRecorder recorder) throws Exception {
		// Needs a recorder that already has an output path, so it is called after recording
		// starts; the returned bytes are what the test expects in the result file.
		byte[] video = "moov".getBytes();
		Files.write(new File(shadowOf(recorder).getOutputPath()).toPath(), video);
		return video;
	}

	static void touch(View view, int action) {
		// Down and event time are both now, at point (10,10) with no meta state; the 200 ms idle
		// after each event lets the handlers' posted work run.
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
		AppRun.idle(200);
	}

	@Test
	public void aLittleVideoHeldToRecordGoesBackToThePostEditor() throws Exception {
		Activity main = LokerTabTest.main("13800000004", "Dee", 0);
		// Cameras are registered before any recorder activity opens one.
		cameras();
		((BaseActivity) main).getPageNavigator().openDynamicCreate(null, null);
		Activity editor = AppRun.next(main);

		AppRun.click(editor, R.id.iv_photo);
		clickRow(ShadowDialog.getLatestDialog(), editor.getString(R.string.little_video));
		// The editor starts the recorder for a result, and the test starts that intent itself so
		// it can deliver the result by hand later.
		Activity recorder = AppRun.start(shadowOf(editor).getNextStartedActivityForResult().intent);
		surfaceCreated(recorder, R.id.surfaceview);

		// a press of under a second is too short: the recorder says so, hands nothing back and records again
		View shoot = recorder.findViewById(R.id.shoot_button);
		touch(shoot, MotionEvent.ACTION_DOWN);
		touch(shoot, MotionEvent.ACTION_UP);
		assertEquals("视频录制时间太短", ShadowToast.getTextOfLatestToast());
		assertFalse(recorder.isFinishing());

		// This time the bytes are written after the press starts, once the recorder field holds a
		// MediaRecorder with an output path, and the 2.1 s sleep makes the press longer than a
		// second.
		touch(shoot, MotionEvent.ACTION_DOWN);
		Object view = recorder.findViewById(R.id.movieRecorderView);
		byte[] video = encode((MediaRecorder) ReflectionHelpers.getField(view, "recorder"));
		Thread.sleep(2100);
		touch(shoot, MotionEvent.ACTION_UP);
		assertTrue(recorder.isFinishing());
		Intent result = shadowOf(recorder).getResultIntent();
		// The recorder hands the file back as a Serializable data extra, and its contents must
		// equal the written bytes.
		File file = (File) result.getSerializableExtra("data");
		assertArrayEquals(video, Files.readAllBytes(file.toPath()));

		// Delivers the recorder's result to the editor by hand, with the recorder's intent as the
		// request; the editor then shows a video thumbnail.
		shadowOf(editor).receiveResult(recorder.getIntent(), Activity.RESULT_OK, result);
		AppRun.close();
		assertTrue(AppRun.view(editor, R.id.iv_video_thumbnail).isShown());

		// the cancel text leaves a recorder that has recorded nothing, and hands back a cancel
		Activity left = AppRun.start(recorder.getIntent());
		surfaceCreated(left, R.id.surfaceview);
		AppRun.click(left, R.id.tv_cancel);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
		AppRun.close();

		// Dee posts it, and Ann, who follows her, plays it from her feed, downloaded from the cloud stand-in
		String dee = AVUser.getCurrentUser().getObjectId();
		// textBtn submits the post; two seconds of idling let the upload and create finish before
		// another account signs up.
		AppRun.click(editor, R.id.textBtn);
		AppRun.idle(2000);
		AppRun.signUp("13800000001", "secret", "Ann");
		DynamicFeedTest.call("user.follow", "userId", dee);
		Activity feed = AppRun.start(new Intent(AppRun.context(), MainActivity.class).putExtra("MainTabIdx", 1));
		AppRun.idle(1000);
		// Rows are picked by their video area, so only posts with a video count, and the first is
		// the one just posted.
		DynamicFeedTest.rows(feed, R.id.lv_dynamic_follow_list, R.id.layout_video).get(0).findViewById(R.id.layout_video).performClick();
		Activity player = AppRun.next(feed);
		// Polls up to 50 times 200 ms, 10 s in all, while the progress view is shown, and stops as
		// soon as it hides.
		for (int i = 0; i < 50 && player.findViewById(R.id.video_play_progress).isShown(); i++) {
			AppRun.idle(200);
		}
		// The player's video path must name a file with exactly the recorded bytes.
		assertArrayEquals(video, Files.readAllBytes(new File(shadowOf((VideoView) player.findViewById(R.id.mVideoView)).getVideoPath()).toPath()));
	}

	@Test
	public void theVideoRecorderRecordsFromTheFrontCameraAndHandsTheVideoBack() throws Exception {
		AppRun.online();
		cameras();
		Activity start = AppRun.settle(AppRun.launch(), 5000);
		Activity screen = AppRun.start(new Intent(start, RecordVideoActivity.class));
		surfaceCreated(screen, R.id.mVideoView);
		// Switching opens the front camera, id 1 as set up in cameras.
		AppRun.click(screen, R.id.switch_btn);
		assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
		AppRun.click(screen, R.id.recorder_start);
		assertEquals(screen.getString(R.string.record_video_start), ShadowToast.getTextOfLatestToast());
		// The fragment in container holds the MediaRecorder that recorder_start began in its
		// recorder field, so encode runs between start and stop.
		RecordVideoFragment fragment = (RecordVideoFragment) ((FragmentActivity) screen).getSupportFragmentManager()
				.findFragmentById(R.id.container);
		byte[] video = encode((MediaRecorder) ReflectionHelpers.getField(fragment, "recorder"));
		AppRun.click(screen, R.id.recorder_stop);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Finishing can come after posted work, so this polls up to 20 times 100 ms before the
		// assert.
		for (int i = 0; i < 20 && !screen.isFinishing(); i++) {
			AppRun.idle(100);
		}
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertTrue(shadowOf(screen).getResultIntent().hasExtra("uri"));
		// outputPath must be an .mp4 file holding exactly the written bytes, and the result intent
		// carries a uri extra.
		assertTrue(fragment.outputPath.endsWith(".mp4"));
		assertArrayEquals(video, Files.readAllBytes(new File(fragment.outputPath).toPath()));
	}

	/**
	 * Throws NullPointerException if no view in the dialog has that text.
	 */
	static void clickRow(Dialog dialog, String text) {
		View row = find(dialog.getWindow().getDecorView(), text);
		row.performClick();
		AppRun.idle(300);
	}

	/**
	 * Depth-first search that returns the first TextView whose text equals text, or null when none
	 * matches; unlike the tap helper in DynamicFeedTest, it stops at the first match.
	 */
	static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
