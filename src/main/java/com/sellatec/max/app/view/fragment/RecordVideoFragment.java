/*
 * Records MP4 clips of up to 30 seconds from the device camera, with a live preview in a
 * VideoView. The camera is opened on resume, when the preview surface is created, or lazily when
 * recording starts. surfaceCreated starts the preview and picks the frame rate and size that
 * prepareRecorder later gives to a new MediaRecorder built on the shared camera. The stop button,
 * a recorder error and the duration limit all end in stopRecording, which releases both the
 * recorder and the camera, so the next start reopens the camera. The camera, recorder and wake
 * lock fields are shared by lifecycle, surface and click callbacks. Each release method nulls its
 * field, so calling it again does nothing.
 */
package com.sellatec.max.app.view.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.StorageUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class RecordVideoFragment extends BaseFragment implements MediaRecorder.OnErrorListener,
        MediaRecorder.OnInfoListener, SurfaceHolder.Callback, View.OnClickListener {

    /**
     * Null whenever no recording is prepared; startRecording and onClick test it to tell whether
     * preparation succeeded.
     */
    private MediaRecorder recorder;
    private VideoView videoView;
    /**
     * Holder of the VideoView surface; replaced in surfaceChanged and given to the recorder as its
     * preview display.
     */
    SurfaceHolder surfaceHolder;
    private PowerManager.WakeLock wakeLock;
    private ImageView startButton;
    private ImageView stopButton;

    /**
     * Shared camera handle; null after any release, which makes onResume, surfaceCreated or
     * prepareRecorder open it again.
     */
    Camera camera;
    
    /**
     * Empty until prepareRecorder builds a path; onRecordClick treats empty as no recording
     * available.
     */
    String outputPath = "";
    /**
     * Used as the recording size only when the camera lists no preview sizes; otherwise
     * chooseCameraParams overwrites it.
     */
    private int videoWidth = 480;
    private int videoHeight = 480;
    
    /**
     * 0 selects the back camera and 1 the front one, matching the facing constants switchCamera
     * stores; it also picks the recorder's orientation hint.
     */
    private int cameraId = 0;
    
    
    private Chronometer chronometer;
    Camera.Parameters cameraParams = null;
    /**
     * -1 means no supported frame rate was found, so prepareRecorder leaves the recorder's default
     * rate.
     */
    int frameRate = -1;
    MediaScannerConnection scanConnection = null;
    private ImageButton switchButton;
    
    public static List<Camera.Size> getPreviewSizes(Camera camera) {
        Camera.Parameters params = camera.getParameters();
        return params.getSupportedPreviewSizes();
    }

    /**
     * Opens camera 0 or 1 according to cameraId, attaches this fragment to the preview surface
     * callbacks and rotates the display 90 degrees for portrait. Camera.open throws a
     * RuntimeException when the camera is busy or missing; that is logged and reported as false so
     * callers can show the error dialog.
     */
    @SuppressLint("NewApi")
	final boolean openCamera() {
        try {
        	if(cameraId == 0){
        		camera = Camera.open(0);
        	}else{
        		camera = Camera.open(1);
        	}
            camera.getParameters();
            camera.lock();
            surfaceHolder = videoView.getHolder();
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
           
            camera.setDisplayOrientation(90);
            return true;
        } catch (RuntimeException e) {
            LogUtils.logError("init Camera fail " + e.getMessage());
            return false;
        }
    }

    // Prefers 15 fps and 640x480, otherwise the first frame rate and the middle preview size
    final void chooseCameraParams() {
        // Without a camera there is nothing to record, so the hosting activity is closed.
        if (camera == null) {
            getActivity().finish();
        } else {
            List<Integer> frameRates = camera.getParameters().getSupportedPreviewFrameRates();
            if (frameRates != null && frameRates.size() > 0) {
                // The ascending sort makes the fallback get(0) the lowest supported rate, e.g.
                // [30, 24, 10] sorts to [10, 24, 30] and gives 10.
                Collections.sort(frameRates);
                boolean supportVideo15 = false;
                for (int i = 0; i < frameRates.size(); i++) {
                    if (frameRates.get(i) == 15) {
                        supportVideo15 = true;
                    }
                }
                if (supportVideo15) {
                    frameRate = 15;
                } else {
                    frameRate = frameRates.get(0);
                }
            }
            List<Camera.Size> previewSize = getPreviewSizes(camera);
            if (previewSize != null && previewSize.size() > 0) {
                Collections.sort(previewSize, new CameraSizeComparator());
                boolean get640 = false;
                for (int i = 0; i < previewSize.size(); i++) {
                    Camera.Size temp = previewSize.get(i);
                    if (temp != null && temp.width == 640 && temp.height == 480) {
                        videoWidth = temp.width;
                        videoHeight = temp.height;
                        get640 = true;
                        break;
                    }
                }
                if (!get640) {
                    // With 5 sizes mid is 2, the third entry in comparator order; a single size
                    // gives mid 0.
                    int mid = previewSize.size() / 2;
                    if (mid >= previewSize.size()) {
                        mid = previewSize.size() - 1;
                    }
                    Camera.Size size = previewSize.get(mid);
                    videoWidth = size.width;
                    videoHeight = size.height;
                }
            }
        }
    }

    /**
     * Builds a fresh MediaRecorder on the shared camera. If prepare fails, the recorder is
     * released and left null, which startRecording reads as failure.
     */
    @SuppressLint("NewApi")
	private void prepareRecorder() {
    	if(camera == null){
    		openCamera();
    	}
    	videoView.setVisibility(View.VISIBLE);
    	camera.stopPreview();
        recorder = new MediaRecorder();

        // The camera must be unlocked so MediaRecorder can take it over. The setters below follow
        // MediaRecorder's required order: sources, then output format, then encoders and size,
        // then prepare.
        camera.unlock();
        recorder.setCamera(camera);
        recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		// Rotation metadata written into the file: 270 degrees for the front camera, 90 for the
		// back.
		if (cameraId == 1) {
			recorder.setOrientationHint(270);
		} else {
			recorder.setOrientationHint(90);
		}
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(videoWidth, videoHeight);
        // 6 * 1024 * 64 = 393,216 bits per second.
        recorder.setVideoEncodingBitRate(6 * 1024 * 64);
        if (frameRate != -1) {
            recorder.setVideoFrameRate(frameRate);
        }

        // A millisecond timestamp names each file, so successive recordings do not overwrite one
        // another.
        outputPath = StorageUtils.getVideoDir() + "/" + System.currentTimeMillis() + ".mp4";
        recorder.setOutputFile(outputPath);

        // 30000 ms caps the clip at 30 seconds; reaching the cap makes onInfo receive
        // MAX_DURATION_REACHED.
        recorder.setMaxDuration(30000);
        recorder.setPreviewDisplay(surfaceHolder.getSurface());
        try {
            recorder.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            releaseRecorder();
        } catch (IOException e) {
            e.printStackTrace();
            releaseRecorder();
        }
    }

    /**
     * Releases and nulls the recorder; the null check lets several teardown paths call it.
     */
    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void showErrorDialog() {
        new AlertDialog.Builder(context).setTitle(R.string.record_video_fail_dialog_title)
                .setMessage(R.string.record_video_fail_dialog_msg)
                .setPositiveButton(R.string.record_video_fail_dialog_confirm, new RecordVideoExitListener(this))
                .setCancelable(false).show();
    }

    /**
     * Needs a path from an earlier prepareRecorder; the scan client receives this fragment, and
     * the connection is kept in scanConnection.
     */
    public void onRecordClick(View view) {
        if (TextUtils.isEmpty(outputPath)) {
            LogUtils.logError("recorder fail please try again!");
        } else {
            scanConnection = new MediaScannerConnection(context, new RecordVideoScanClient(
                    this));
            scanConnection.connect();
        }
    }

    /**
     * Prepares lazily. Listeners are attached before start so errors and the duration limit reach
     * onError and onInfo.
     */
    public void startRecording() {
        if (recorder == null) {
            prepareRecorder();
            if (recorder == null) {
                DialogUtils.showToast(context, R.string.record_video_error_tip);
                return;
            }
        }

        recorder.setOnInfoListener(this);
        recorder.setOnErrorListener(this);
        recorder.start();
    }

    public void stopRecording() {
        if (recorder != null) {
            // Listeners are detached before stop, so no further recorder callback reaches this
            // fragment during teardown.
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            try {
                // stop throws IllegalStateException when the recorder was never started; that is
                // logged and teardown continues.
                recorder.stop();
            } catch (IllegalStateException e) {
                LogUtils.logError("stopRecording error:" + e.getMessage());
            }
        }
        releaseRecorder();
        // The camera is released too, so the next recording or preview reopens it.
        if(camera != null){
        	camera.stopPreview();
        	releaseCamera();
		}
    }

    /**
     * Stops the preview and releases the camera, then nulls it so repeat calls do nothing;
     * exceptions are only printed.
     */
    protected void releaseCamera() {
        try {
        	if(camera != null){
        		camera.stopPreview();
        		camera.release(); 
            	camera = null;       	
        	}
            
        } catch (Exception e) {
    		e.printStackTrace();
        }
    }

    @Override
    protected void initHeader() {
        header.setVisibility(View.GONE);
    }

	/**
	 * Needs an open camera and at least two cameras. The button is disabled while the old camera
	 * is released and the other one is opened: cameraId 0 opens the front camera and stores 1, and
	 * 1 opens the back camera and stores 0.
	 */
	@SuppressLint("NewApi")
	public void switchCamera(){
		if (camera != null && Camera.getNumberOfCameras() >= 2) {
			switchButton.setEnabled(false);
			// Release the current camera
			if (camera != null) {
				camera.stopPreview();
				camera.release();
				camera = null;
			}

			switch (cameraId) {
			case 0:
				camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
				cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
				break;
			case 1:
				camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
				cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
				break;

			default:
				break;
			}

			// Start the preview for new camera.
			try {
				// If the preview surface cannot be set, the new camera is released and left null,
				// so later calls reopen it by cameraId.
				camera.lock();
				camera.setDisplayOrientation(90);
				camera.setPreviewDisplay(videoView.getHolder());	
				camera.startPreview();
			} catch (IOException ioe) {
				camera.release();
				camera = null;
			}

			switchButton.setEnabled(true);
		}
	}
	
    @Override
    protected void initViews() {
    	// Looks up the controls and registers this fragment as click handler and surface callback,
    	// before any camera is opened.
    	switchButton = (ImageButton) getView().findViewById(
                R.id.switch_btn);
        switchButton.setOnClickListener(this);
        switchButton.setVisibility(View.VISIBLE);
        videoView = (VideoView) getView().findViewById(R.id.mVideoView);
        startButton = (ImageView) getView().findViewById(R.id.recorder_start);
        stopButton = (ImageView) getView().findViewById(R.id.recorder_stop);
        startButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        surfaceHolder = videoView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        chronometer =  (Chronometer) getView().findViewById(R.id.chronometer);
    }

    @Override
    public boolean onBackPressed() {
        // Frees the recorder and camera when the user goes back.
        releaseRecorder();
        releaseCamera();
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the screen bright while this fragment runs; onPause releases the lock and onResume
        // takes a new one.
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MaxRecordVideo");
        wakeLock.acquire();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.recorder_start:
            startRecording();
            // Null here means prepareRecorder failed and startRecording already showed its toast,
            // so the buttons stay in the idle state.
            if (recorder == null) {
                break;
            }
            DialogUtils.showToast(context, R.string.record_video_start);
            switchButton.setVisibility(View.INVISIBLE);
            startButton.setVisibility(View.INVISIBLE);
            stopButton.setVisibility(View.VISIBLE);
            // Setting the base to the current elapsed time makes the chronometer count from zero.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            break;
        case R.id.recorder_stop:
        	stopRecording();
        	switchButton.setVisibility(View.VISIBLE);
        	chronometer.stop();
            startButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.INVISIBLE);
            // Non-cancelable, so the user must pick one of the two buttons, each handled by a
            // listener given this fragment.
            new AlertDialog.Builder(context).setMessage(R.string.record_video_dialog_msg)
                    .setPositiveButton(R.string.record_video_dialog_confirm, new RecordVideoCancelListener(this))
                    .setNegativeButton(R.string.record_video_dialog_cancel, new RecordVideoRetryListener(this))
                    .setCancelable(false).show();
            break;
        case R.id.switch_btn:
        	switchCamera();
        	break;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_record_video, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopRecording already releases the camera, so the following releaseCamera finds it null.
        stopRecording();
        releaseCamera();
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        // Any recorder error ends the recording and frees the camera before the toast appears.
        stopRecording();
        DialogUtils.showToast(context, R.string.record_video_error_tip);
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        // Only the 30-second limit is handled; other info codes are ignored. The UI returns to the
        // idle state, as when stop is pressed.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            stopRecording();
            switchButton.setVisibility(View.VISIBLE);
            chronometer.stop();
            startButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.INVISIBLE);
            chronometer.stop();
            
            if (outputPath != null) {
                new AlertDialog.Builder(context).setMessage(R.string.record_video_dialog_msg)
                        .setPositiveButton(R.string.record_video_dialog_confirm, new RecordVideoDiscardListener(this))
                        .setNegativeButton(R.string.record_video_dialog_cancel, null).setCancelable(false)
                        .show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released and nulled so onResume knows to acquire a new lock.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips acquiring when onActivityCreated already holds a lock, so the first resume does
        // not take a second one.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MaxRecordVideo");
            wakeLock.acquire();
        }

        // The camera is reopened on resume when it is not open; a failure shows a non-cancelable dialog.
        boolean ret = camera != null || openCamera();
        if (ret == false) {
            showErrorDialog();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Later recorder and preview calls use the most recent holder.
        surfaceHolder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // When onResume already opened the camera, only the preview is started; otherwise the
        // camera is opened first, and a failure shows the error dialog.
        if (camera == null) {
            if (openCamera()) {
                try {
                    camera.setPreviewDisplay(surfaceHolder);
                    camera.startPreview();
                    // Parameters are chosen once the preview runs, before any recording reads
                    // videoWidth, videoHeight and frameRate.
                    chooseCameraParams();
                } catch (IOException e) {
                    LogUtils.logError("start preview fail " + e.getMessage());
                }
            } else {
                showErrorDialog();
            }
        } else {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                chooseCameraParams();
            } catch (IOException e) {
                LogUtils.logError("start preview fail " + e.getMessage());
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is freed whenever the surface goes away; the next surfaceCreated reopens it.
        releaseCamera();
    }   
}
