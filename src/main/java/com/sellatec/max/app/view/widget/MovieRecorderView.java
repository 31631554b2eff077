/*
 * Records video from the first back-facing camera into a timestamped file, with a live preview on
 * an inflated SurfaceView. startRecord opens the camera through initCamera when none is held;
 * initCamera picks a preview size, applies camera parameters, starts the preview and unlocks the
 * camera. initRecorder then hands the camera to a MediaRecorder and starts writing to the path
 * from generateFilePath, and a one-second Timer is scheduled. stopRecord tears down the recorder
 * first (stop, empty-file removal, timer cancel), then relocks and releases the camera and fires
 * the stored callback once.
 */
package com.sellatec.max.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.CameraProfile;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.Preconditions;
import com.sellatec.max.app.util.StorageUtils;
import com.sellatec.max.app.util.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

/**
 * 视频录制组件
 *
 */
public class MovieRecorderView extends LinearLayout implements MediaRecorder.OnErrorListener {

    private static final String TAG = "MovieRecorderView";

    private SurfaceView surfaceView;
    /**
     * Holder of the inflated SurfaceView; both the camera preview and the recorder's preview
     * display are bound to this one surface.
     */
    private SurfaceHolder surfaceHolder;

    private MediaRecorder recorder;
    /**
     * Non-null only between a successful open in initCamera and releaseCamera; startRecord and
     * initRecorder treat null as no camera available.
     */
    private Camera camera;
    /**
     * Stored by startRecord, then fired and cleared by stopRecord, so each take notifies at most
     * once.
     */
    private ActionCallback recordCallback;

    private Timer timer;
    /**
     * Reset to zero on every startRecord, including the early return when the camera cannot be
     * opened; getTimeCount reports it.
     */
    int timeCount;

    /**
     * 指定的预览画面宽高
     */
    private int previewWidth;
    /**
     * Filled by getDesiredPreviewSize; configCameraParameters applies these as the preview size
     * and uses their ratio to choose the snapshot size.
     */
    private int previewHeight;

    /**
     * Camera的配置信息
     */
    private Camera.Parameters parameters;

    /**
     * 视频文件的地址
     */
    private String videoPath = null;

    /**
     * Read by getDesiredPreviewSize, configCameraParameters and initRecorder for frame size, frame
     * rate and file format, so it must be set before initCamera runs.
     */
    CamcorderProfile profile;
    int frameRate;//默认帧率
    private int recordWidth;//录制的宽度
    private int recordHeight;//录制的高度

    public MovieRecorderView(Context context) {
        this(context,null);
    }

    public MovieRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovieRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MovieRecorderView, defStyleAttr, 0);
        // Styleable indices 2, 3 and 1 are read by position for record width, record height and
        // frame rate, defaulting to 320, 240 and 10.
        recordWidth = a.getInteger(2, 320);
        recordHeight = a.getInteger(3, 240);
        frameRate = a.getInteger(1,10);

        //初始化控件
        LayoutInflater.from(context).inflate(R.layout.view_movie_recorder, this);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new MovieRecorderSurfaceCallback(this));
        // Push-buffer type is what older platforms need for a camera preview surface; newer ones
        // set it automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Recycled only after the last attribute read, because a recycled TypedArray must not be
        // read again.
        a.recycle();
    }


    /**
     * 获取屏幕预览值的尺寸
     */
    private static Point getScreenPoint(SurfaceView surfaceView) {
        // Height comes from the x480 dimension resource rather than the display height, so the
        // point is display width by that value.
        int width = SystemUtils.getDisplayMetrics().widthPixels;
        int height = AppContext.getInstance().getResources().getDimensionPixelSize(R.dimen.x480);
        return new Point(width, height);
    }

    /**
     * 选择能够预览视频的尺寸
     */
    private static Camera.Size chooseVideoPreviewSize(SurfaceView surfaceView, List<Camera.Size> sizes, double aspectRatio) {
        if (sizes == null) return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        final double ASPECT_DIFF = 0.01;//宽高比允许的误差

        Point screenPoint = getScreenPoint(surfaceView);
        // Preview heights are compared with the shorter of the two edges; for example, width 1080
        // and height 720 give 720.
        int minScreenEdge = Math.min(screenPoint.x, screenPoint.y);



        //寻找最优的预览尺寸
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            // Ratios within 0.01 of the target count as a match, and among matches the height
            // nearest minScreenEdge wins. A tie keeps the earlier size because the test is strict.
            // With aspectRatio 1.5 and an edge of 600, 640x480 is skipped (1.33), 720x480 is off
            // by 120 and 960x640 by 40, so 960x640 is chosen.
            if (Math.abs(ratio - aspectRatio) > ASPECT_DIFF) continue;
            if (Math.abs(size.height - minScreenEdge) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - minScreenEdge);
            }
        }

        //没有找到合适的宽高比,设置高度最接近的尺寸
        if (optimalSize == null) {
            LogUtils.logWarn("No preview size match the aspect ratio");

            // The fallback ignores the ratio and picks only the nearest height; an empty list
            // still returns null.
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - minScreenEdge) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - minScreenEdge);
                }
            }
        }
        return optimalSize;
    }

    /**
     * 寻找最大尺寸的图片大小(宽度最大的)
     */
    private static Camera.Size chooseSnapshotSize(List<Camera.Size> sizes, double aspectRatio) {
        Camera.Size optimalSize = null;
        final double ASPECT_DIFF = 0.001;
        if (sizes == null) return null;

        // 寻找宽高比符合的最大图片尺寸
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            // The tolerance of 0.001 is tighter than for preview. For a ratio of 1.5, 1920x1280
            // beats 720x480 because it is wider, while 1920x1080 (1.78) is skipped.
            if (Math.abs(ratio - aspectRatio) > ASPECT_DIFF) continue;
            if (optimalSize == null || size.width > optimalSize.width) {
                optimalSize = size;
            }
        }

        // 没找到符合要求的尺寸，再次从头循环
        if (optimalSize == null) {
            LogUtils.logWarn("No picture size match the aspect ratio");

            // With no ratio match, the widest supported size wins whatever its shape; a null or
            // empty list gives null.
            for (Camera.Size size : sizes) {
                if (optimalSize == null || size.width > optimalSize.width) {
                    optimalSize = size;
                }
            }
        }
        return optimalSize;
    }

    /**
     * 创建一个视频文件的名字
     */
    private String createVideoFileName(long time) {
        Date date = new Date(time);
        // The quoted VIDEO is a literal, followed by the date and time to the second in the
        // default time zone, so two takes started in the same second get the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'VIDEO'_yyyyMMdd_HHmmss");
        return dateFormat.format(date);
    }

    /**
     * 检测是否支持该参数值
     */
    private static boolean isSupported(String value, List<String> supported) {
        // A null list, which Camera.Parameters returns for an unsupported feature, counts as not
        // supported.
        return supported == null ? false : supported.indexOf(value) >= 0;
    }

    /**
     * 根据输出文件类型，获取视频文件的扩展名
     */
    private String getVideoExtension(int outputFormat) {
        // Every format other than MPEG_4 gets .3gp.
        return outputFormat == MediaRecorder.OutputFormat.MPEG_4 ? ".mp4" : ".3gp";
    }



    /**
     * 初始化相机，如果相机已经打开，则先释放相机
     */
    final void initCamera() throws IOException {
        Log.v(TAG, "initCamera");

        // An already open camera is released first, because opening a camera that is still held
        // fails.
        if(camera != null){
            releaseCamera();
        }

        //尝试打开后置摄像机
        try {
            // Camera.open() returns null when there is no back-facing camera. If open or
            // getParameters throws, releaseCamera frees any half-opened camera and execution falls
            // through with camera null.
            camera = Camera.open();
            parameters = camera.getParameters();
        } catch (Exception ex) {
            ex.printStackTrace();
            releaseCamera();
        }

        if (camera != null) {
            // The preview size must be chosen from parameters before configCameraParameters
            // applies it, and the parameters must be applied before the preview starts.
            getDesiredPreviewSize();

            configCameraParameters();

            // A display rotation of 0 is passed in; for a back camera mounted at 90 degrees this
            // yields 90, which turns the preview upright in portrait.
            int degree = getCameraDisplayOrientation(0);
            camera.setDisplayOrientation(degree);
            // setPreviewDisplay can throw IOException, which propagates to the caller with the
            // camera still open and locked.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // Unlocking lets MediaRecorder.setCamera take the camera in initRecorder;
            // releaseCamera locks it again before release.
            camera.unlock();
        }
    }

    /**
     * 配置相机参数
     */
    private void configCameraParameters() {
        // 配置预览大小
        parameters.setPreviewSize(previewWidth, previewHeight);

        // 配置预览帧率
        parameters.setPreviewFrameRate(profile.videoFrameRate);

        // 配置手机方向
        parameters.set("orientation", "portrait");

        //配置预览时闪光灯是否关闭
        if (isSupported(Camera.Parameters.FLASH_MODE_OFF, parameters.getSupportedFlashModes())) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }

        //配置白平衡模式
        String wb = Camera.Parameters.WHITE_BALANCE_AUTO;
        // Optional features are set only when the device lists them, since Camera.setParameters
        // throws if any value is unsupported.
        if (isSupported(wb, parameters.getSupportedWhiteBalance())) {
            parameters.setWhiteBalance(wb);
        }

        // 配置对焦模式
        String focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
        if (isSupported(focusMode, parameters.getSupportedFocusModes())) {
            parameters.setFocusMode(focusMode);
        }

        // 配置提升视频录制性能
        parameters.set("recording-hint", "true");

        // 配置防抖
        if ("true".equals(parameters.get("video-stabilization-supported"))) {
            // Stabilization is switched on only when the driver's flag string is exactly "true".
            parameters.set("video-stabilization", "true");
        }

        // 配置照片保存的大小
        double ratio = (double) previewWidth / previewHeight;
        // The snapshot ratio follows the preview: a 960x640 preview gives 1.5, so the widest 3:2
        // picture size is requested.
        Camera.Size optimalSize = chooseSnapshotSize(parameters.getSupportedPictureSizes(), ratio);
        Camera.Size original = parameters.getPictureSize();
        // Camera.Size equality compares width and height, so the picture size is written only when
        // it differs.
        if (!original.equals(optimalSize)) {
            parameters.setPictureSize(optimalSize.width, optimalSize.height);
        }
        Log.v(TAG, "Video snapshot size is " + optimalSize.width + "x" + optimalSize.height);

        // 配置JPEG的质量
        int angle = CameraProfile.getJpegEncodingQualityParameter(CameraProfile.QUALITY_HIGH);
        // The quality value is the platform's JPEG setting for its high quality level.
        parameters.setJpegQuality(angle);

        // All the changes above reach the driver in this single call; the re-read that follows
        // keeps parameters in line with what the camera actually accepted.
        camera.setParameters(parameters);

        // Keep Camera's parameters for further reference.
        parameters = camera.getParameters();
    }


    /**
     * 根据配置创建视频存储的地址
     */
    private void generateFilePath(int outputFileFormat) {
        // setting video file name
        String displayName = createVideoFileName(System.currentTimeMillis()) + getVideoExtension(outputFileFormat);
        // videoPath is shared: initRecorder passes it to the recorder, deleteEmptyFile may clear
        // it and getVecordFile exposes it.
        videoPath = StorageUtils.getVideoDir() + "/" + displayName;
        Log.v(TAG, "New video filename: " + videoPath);
    }

    /**
     * 释放相机
     */
    final void releaseCamera() {
        Log.v(TAG, "freeCameraResource");
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            // Locking reclaims the camera from MediaRecorder after initCamera's unlock; it comes
            // before release.
            camera.lock();
            camera.release();
            camera = null;
            // parameters is cleared together with the camera, so getDesiredPreviewSize's
            // precondition fails until initCamera opens the camera again.
            parameters = null;
        }
    }

    /**
     * 删除空的视频文件
     */
    private void deleteEmptyFile() {
        if (videoPath != null) {
            File file = new File(videoPath);
            // File.length also returns 0 for a missing file, but delete then returns false, so
            // videoPath is cleared only when an existing empty file was removed.
            long size = file.length();
            if (size == 0) {
                boolean ret = file.delete();
                if (ret) {
                    Log.v(TAG, "Empty video file deleted: " + videoPath);
                    videoPath = null;
                }
            }
        }
    }

    /**
     * 初始化视频录制器mediaRecorder
     */
    private void initRecorder() {
        Log.v(TAG, "initializeRecorder");
        // With no camera this does nothing.
        if (camera != null) {
            recorder = new MediaRecorder();

            recorder.setPreviewDisplay(surfaceHolder.getSurface());
            recorder.setCamera(camera);
            // MediaRecorder requires this order of calls: sources before setProfile, and the
            // output file before prepare.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(profile);
            // A maximum duration of 0 means no time limit.
            recorder.setMaxDuration(0);
            // Set output file.
            generateFilePath(profile.fileFormat);
            recorder.setOutputFile(videoPath);
            // Limit max file size to 10M
            try {
                // The cap is 1024*1024*10 = 10,485,760 bytes; if the call throws, no size limit is
                // set and recording still proceeds.
                recorder.setMaxFileSize(1024 * 1024 * 10);
            } catch (RuntimeException exception) {
                // ignore
            }
            // Set orientation.
            recorder.setOrientationHint(90);

            try {
                // If prepare throws IOException, releaseRecorder's stop fails on the unstarted
                // recorder and is only logged, then the error is rethrown unchecked. Exceptions
                // from start are not caught here.
                recorder.prepare();
                recorder.start();
            } catch (IOException e) {
                Log.e(TAG, "prepare failed for " + videoPath, e);

                releaseRecorder();
                throw new RuntimeException(e);
            }
            // The error listener is attached only after recording has started.
            recorder.setOnErrorListener(this);
        }
    }

    /**
     * 释放mediaRecorder
     */
    private void releaseRecorder() {
        Log.v(TAG, "Releasing media recorder.");
        if (recorder != null) {
            try {
                // stop throws a RuntimeException when no valid data was captured; it is logged so
                // that the rest of the cleanup still runs.
                recorder.stop();
            } catch (RuntimeException e) {
                Log.w(TAG, "MediaRecorder stop failed", e);
            }
            // This must follow stop so the file length is final when checked.
            deleteEmptyFile();
            recorder.setOnErrorListener(null);
            recorder.release();
            recorder = null;
        }
        // The timer is cancelled even when no recorder exists.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 预览窗口尺寸
     */
    private void getDesiredPreviewSize() {
        Preconditions.checkNotNull(parameters, "Parameters is null");
        // A null list means video has no separate size list, so the profile's frame size is used
        // directly as the preview size.
        if (parameters.getSupportedVideoSizes() == null) {
            previewWidth = profile.videoFrameWidth;
            previewHeight = profile.videoFrameHeight;
        } else { // 需要检测实际的预览宽度和高度
            // Sizes with more pixels than the preferred video preview size are dropped. With a
            // preferred 1280x720 (921,600 pixels), 1920x1080 (2,073,600) is removed while 960x640
            // stays.
            List<Camera.Size> supported = parameters.getSupportedPreviewSizes();
            Camera.Size preferred = parameters.getPreferredPreviewSizeForVideo();
            int product = preferred.width * preferred.height;
            Iterator<Camera.Size> it = supported.iterator();
            // Remove the preview sizes that are not preferred.
            while (it.hasNext()) {
                Camera.Size size = it.next();
                if (size.width * size.height > product) {
                    it.remove();
                }
            }
            // The remaining sizes are matched against the profile's frame ratio; a 720x480 profile
            // gives 1.5.
            Camera.Size optimalSize = chooseVideoPreviewSize(surfaceView, supported, (double) profile.videoFrameWidth / profile.videoFrameHeight);
            previewWidth = optimalSize.width;
            previewHeight = optimalSize.height;
        }
    }

    /**
     * 配置录制信息
     */
    final CamcorderProfile getProfile() {
        // Set profile
        CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        // Forcing MPEG_4 makes getVideoExtension give the file a .mp4 extension.
        profile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
        return profile;
    }

    /**
     * 配置记录拍摄时的匹配界面的方向
     */
    public int getCameraDisplayOrientation(int degrees){
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Camera id 0 is queried, whichever camera was opened.
        Camera.getCameraInfo(0, info);

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the result is negated: orientation 270 with degrees 0
            // gives (360 - 270) % 360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        } else {  // back-facing
            // Back camera: orientation 90 with degrees 0 gives (90 - 0 + 360) % 360 = 90.
            return (info.orientation - degrees + 360) % 360;
        }
    }

    public void stopRecord(){
        // The recorder is released before the camera, since the recorder holds the camera that
        // releaseCamera then locks and frees.
        releaseRecorder();
        releaseCamera();

        if(recordCallback != null){
            recordCallback.onTrigger();
            // Clearing the callback after it fires means a repeated stopRecord does not notify
            // twice.
            recordCallback = null;
        }
    }

    public void startRecord(ActionCallback callback){
        // The callback is stored before the camera check, so it stays pending even when this call
        // returns early.
        this.recordCallback = callback;

        // A take that was stopped released the camera; the next one opens it again.
        if (camera == null) {
            try {
                initCamera();
            } catch (IOException e) {
                Log.e(TAG, "initCamera failed", e);
            }
        }
        // Without a camera the take is abandoned with a toast, and no recorder or timer is
        // created.
        if (camera == null) {
            timeCount = 0;
            DialogUtils.showToast(getContext(), R.string.record_video_error_tip);
            return;
        }
        initRecorder();

        timeCount = 0;
        timer = new Timer();
        // The task runs at once and then every 1000 ms on the Timer's own background thread, not
        // the UI thread.
        timer.schedule(new MovieRecorderTimerTask(this), 0, 1000);
    }

    public int getTimeCount(){
        return timeCount;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        // On a recorder error the recorder is only reset to idle; the recorder field, camera and
        // timer are left as they are, and nothing is reported.
        if(mr != null){
            try{
                mr.reset();
            }catch (IllegalStateException e){
                e.printStackTrace();
            }
        }
    }

    public File getVecordFile(){
        // Null when no path was generated or when the empty file was deleted.
        return TextUtils.isEmpty(videoPath) ? null : new File(videoPath);
    }

    public void setRecordVideoSize(int width, int height){
        // These values are only stored; the recorder here is configured from profile.
        this.recordWidth = width;
        this.recordHeight = height;
    }
}
