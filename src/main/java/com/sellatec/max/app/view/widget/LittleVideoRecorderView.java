/*
 * Shows a live camera preview in a SurfaceView and sets up the camera for video capture. initView
 * hooks a LittleVideoRecorderSurfaceCallback to the surface. openCamera closes any camera held,
 * opens the default one, picks a preview size from the low-quality camcorder profile, applies
 * preview, focus and picture parameters, starts the preview and then unlocks the camera.
 * closeCamera releases it. stopRecording stops a MediaRecorder only while the recording flag is
 * set, and deletes the output file if the stop throws.
 */
package com.sellatec.max.app.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.CameraProfile;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class LittleVideoRecorderView extends LinearLayout implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener{
	private static final String TAG = "LittleVideoRecorderView";
	private SurfaceView surfaceView;
	private String currentFileName;
	private String recordFileName;
	private Camera camera;
	private MediaRecorder mediaRecorder;
	/**
	 * Tracks whether camera.startPreview has run since the last stop, so startPreview and
	 * closeCamera keep it in step with the device.
	 */
	boolean previewing = false;
	boolean stopped;
	private CamcorderProfile camcorderProfile;
	private int previewWidth;
	private int previewHeight;
	private Camera.Parameters parameters;
	private int maxDurationSeconds = 10;
	private boolean recording;
	private SurfaceHolder.Callback surfaceCallback;
	private int timeCount;

	public LittleVideoRecorderView(Context context) {
		this(context,null);
	}
	public LittleVideoRecorderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * The callback is created only when none exists, and is registered on the holder of the
	 * surface inflated from view_movie_recorder.
	 */
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.view_movie_recorder,this);
		surfaceView = (SurfaceView) findViewById(R.id.surfaceview);

		if (surfaceCallback == null) {
			surfaceCallback = new LittleVideoRecorderSurfaceCallback(this);
		}
		surfaceView.getHolder().addCallback(surfaceCallback);
	}


	final void openCamera(){
		if(camera != null){
			closeCamera();
		}

		camera = Camera.open();
		parameters = camera.getParameters();

		// The low-quality profile supplies the frame size and rate that getDesiredPreviewSize and
		// configureParameters use.
		camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
		getDesiredPreviewSize();
		try {
			camera.setPreviewDisplay(surfaceView.getHolder());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Rotates the preview by 90 degrees for portrait display; this affects only the preview,
		// not the recorded frames.
		camera.setDisplayOrientation(90);

		configureParameters();
		startPreview();
		// Unlocking is the last step, after the preview has started, so that a MediaRecorder in
		// the same process can take the camera.
		camera.unlock();
	}

	private void deleteVideo(String filename) {
		Log.v(TAG, "Deleting video " + filename);
		File f = new File(filename);
		if (!f.delete()) {
			Log.v(TAG, "Could not delete " + filename);
		}
	}

	/**
	 * A null list, which the camera returns for an unsupported feature, counts as not containing
	 * the value.
	 */
	private static boolean listContains(String tstr, List<String> slist) {
		return slist != null && slist.indexOf(tstr) >= 0;
	}

	private static Point getTargetPreviewSize(SurfaceView surfaceview) {
		final DisplayMetrics disp = SystemUtils.getDisplayMetrics();
		final int maxPreviewWidth = disp.widthPixels;
		final int maxPreviewHeight = AppContext.getInstance().getResources().getDimensionPixelSize(R.dimen.x480);
		return new Point(maxPreviewWidth, maxPreviewHeight);
	}

	/**
	 * Target height is the smaller of the screen width and the x480 dimension; among sizes whose
	 * width/height is within 0.001 of expectedAspect, the one with height closest to that target
	 * wins, with the first one kept on ties. Example: target 480, aspect 1.333, sizes 1280x720 and
	 * 640x480 gives 640x480.
	 */
	private static Camera.Size choosePreviewSize(SurfaceView surfaceView, List<Camera.Size> prefSizes,
			final double expectedAspect) {
		if (prefSizes == null) {
			return null;
		}
		final Point targetSize = getTargetPreviewSize(surfaceView);
		final int targetHeight = Math.min(targetSize.x, targetSize.y);
		Camera.Size best = null;
		double targetRatio = expectedAspect;
		double minDiff = Double.MAX_VALUE;
		for (Camera.Size size : prefSizes) {
			double ratio = (double) size.width / size.height;
			if (Math.abs(ratio - targetRatio) > 0.001) {
				continue;
			}
			if (Math.abs(size.height - targetHeight) < minDiff) {
				best = size;
				minDiff = Math.abs(size.height - targetHeight);
			}
		}

		// When no size matches the aspect, the search runs again on height distance alone, so a
		// non-empty list always yields a size.
		if (best == null) {
			LogUtils.logWarn("No preview size match the aspect ratio");
			minDiff = Double.MAX_VALUE;
			for (Camera.Size size : prefSizes) {
				if (Math.abs(size.height - targetHeight) < minDiff) {
					best = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
			}
		}
		return best;
	}

	/**
	 * Picks the widest size whose aspect is within 0.001 of expectedAspect, or the widest size
	 * overall when none matches; a null list returns null.
	 */
	private static android.hardware.Camera.Size choosePictureSize(List<Camera.Size> prefSizes,
			double expectedAspect) {
		if (prefSizes == null) {
			return null;
		}
		Camera.Size best = null;
		double targetRatio = expectedAspect;
		for (Camera.Size size : prefSizes) {
			double ratio = (double) size.width / size.height;
			if (Math.abs(ratio - targetRatio) > 0.001) {
				continue;
			}
			if (best == null || size.width > best.width) {
				best = size;
			}
		}

		if (best == null) {
			Log.w(TAG, "No picture size match the aspect ratio");
			for (Camera.Size size : prefSizes) {
				if (best == null || size.width > best.width) {
					best = size;
				}
			}
		}
		return best;
	}

	private void configureParameters() {
		parameters.setPreviewSize(previewWidth, previewHeight);
		parameters.setPreviewFrameRate(camcorderProfile.videoFrameRate);
		if (listContains(Camera.Parameters.FLASH_MODE_OFF, parameters.getSupportedFlashModes())) {
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		} else if (parameters.getFlashMode() == null) {
		}
		if (listContains(Camera.Parameters.WHITE_BALANCE_AUTO, parameters.getSupportedWhiteBalance())) {
			parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
		} else if (parameters.getWhiteBalance() == null) {
		}
		if (listContains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, parameters.getSupportedFocusModes())) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		}
		parameters.set("recording-hint", "true");
		if ("true".equals(parameters.get("video-stabilization-supported"))) {
			parameters.set("video-stabilization", "true");
		}
		// The snapshot size is matched to the preview's aspect; for a 640x480 preview the target
		// ratio is 1.333.
		Camera.Size size = choosePictureSize(parameters.getSupportedPictureSizes(), previewWidth/(double)previewHeight);
		if (!parameters.getPictureSize().equals(size)) {
			parameters.setPictureSize(size.width, size.height);
		}
		Log.v(TAG, "Video snapshot size is " + size.width + "x" + size.height);
		int jpegQuality = CameraProfile.getJpegEncodingQualityParameter(CameraProfile.QUALITY_HIGH);
		parameters.setJpegQuality(jpegQuality);
		camera.setParameters(parameters);
		// Parameters are read back after setting so the field holds what the driver actually
		// accepted.
		parameters = camera.getParameters();
	}

	/**
	 * Returns early when no camera is held, so repeated calls only log.
	 */
	final void closeCamera() {
		Log.v(TAG, "closeCamera");
		if (camera == null) {
			Log.d(TAG, "already stopped.");
			return;
		}
		camera.setZoomChangeListener(null);
		camera.setPreviewCallback(null);
		camera.stopPreview();
		camera.release();
		camera = null;
		previewing = false;
		parameters = null;
	}

	/**
	 * Starts the camera preview and updates the previewing flag.
	 */
	private void startPreview() {
		// A preview already running is stopped first, so camera.startPreview is never called twice
		// in a row.
		if (previewing) {
			stopPreview();
		}
		camera.startPreview();
		previewing = true;
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {

	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {

	}

	final void stopPreview() {
		camera.stopPreview();
		previewing = false;
	}

	/**
	 * Returns true only when mediaRecorder.stop throws; then recordFileName, if set, is deleted
	 * and currentFileName keeps its old value.
	 */
	final boolean stopRecording() {
		Log.v(TAG, "stopVideoRecording");
		boolean fail = false;
		if (recording) {
			try {
				mediaRecorder.setOnErrorListener(null);
				mediaRecorder.setOnInfoListener(null);
				mediaRecorder.stop();
				currentFileName = recordFileName;
				Log.v(TAG, "stopVideoRecording: Setting current video filename: " + currentFileName);
			} catch (RuntimeException e) {
				Log.e(TAG, "stop fail", e);
				if (recordFileName != null) {
					deleteVideo(recordFileName);
				}
				fail = true;
			}
			recording = false;
		}
		parameters = camera.getParameters();
		return fail;
	}

	private void getDesiredPreviewSize() {
		parameters = camera.getParameters();
		// With no separate video size list, preview and video share sizes, so the profile's frame
		// size is used directly.
		if (parameters.getSupportedVideoSizes() == null) {
			previewWidth = camcorderProfile.videoFrameWidth;
			previewHeight = camcorderProfile.videoFrameHeight;
		} else {
			List<Camera.Size> supported = parameters.getSupportedPreviewSizes();
			Camera.Size optimalSize = parameters.getPreferredPreviewSizeForVideo();
			int optimalArea = optimalSize.width * optimalSize.height;
			Iterator<Camera.Size> iter = supported.iterator();
			for (; iter.hasNext();) {
				Camera.Size s = iter.next();
				// Drops preview sizes larger in area than the preferred video preview size; for
				// example with 640x480 preferred (307200 pixels) 1280x720 (921600) is removed
				// before choosing by the profile's aspect.
				if ((s.width * s.height) > optimalArea) {
					iter.remove();
				}
			}
			Camera.Size size = choosePreviewSize(surfaceView, supported,
					camcorderProfile.videoFrameWidth / (double)camcorderProfile.videoFrameHeight);
			previewWidth = size.width;
			previewHeight = size.height;
		}
		Log.v(TAG, "mDesiredPreviewWidth=" + previewWidth + ". mDesiredPreviewHeight=" + previewHeight);
	}

	public String getRecordFileName() {
		return recordFileName;
	}

	public int getTimeCount() {
		return timeCount;
	}
}
