/*
 * Hosts a movie recorder view in portrait for a short clip, with two progress bars driven by a
 * Timer. The touch and click listeners built in onCreate get this activity and can drive
 * startProgress, stopProgress, finishRecording and the cancelled flag. finishRecording ends the
 * activity with RESULT_CANCELED, or with RESULT_OK and the recorded file.
 */
package com.sellatec.max.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.view.widget.MovieRecorderView;

import java.io.File;
import java.util.Timer;

/**
 * 项目名：com.sellatec.max.app
 */
public class RecorderLittleVideoActivity extends Activity {
    /**
     * 开始拍摄按钮
     */
    private Button shootButton;
    private TextView cancelText;
    LinearLayout upCancelLayout;
    LinearLayout releaseCancelLayout;
    /**
     * 计时器
     */
    private Timer progressTimer;
    /**
     * 录制视频控件
     */
    MovieRecorderView recorderView;
    /**
     * 还没有开始录制或停止录制隐藏
     */
    RecorderProgressController progressController;
    /**
     * 处理进度条线程
     */
    Handler handler;
    /**
     * Cleared by onSaveInstanceState and set again by onResume; finishRecording acts only while it
     * is true.
     */
    private boolean resumed = true;
    /**
     * Read by finishRecording to choose between returning a cancel result and returning the file.
     */
    boolean cancelled = false;

    {
        // The instance initializer runs at construction, so the handler exists before onCreate,
        // and onDestroy can always clear it.
        handler = new RecorderMessageHandler(this);
    }

    /**
     * Each call makes a new Timer whose tick task runs at once and then every 100 ms; only the
     * latest timer is kept, so calls must alternate with stopProgress.
     */
    final void startProgress() {
        progressController.showProgress();
        progressTimer = new Timer();
        progressTimer.schedule(new RecorderTickTask(this), 0, 100);
    }

    /**
     * Must follow startProgress, since progressTimer is assigned only there.
     */
    final void stopProgress() {
        progressController.hideProgress();
        progressController.reset();
        progressTimer.cancel();
    }

    /**
     * After onSaveInstanceState and before the next onResume this does nothing, so no result is
     * set and the activity stays open.
     */
    final void finishRecording() {
        if (resumed) {
            recorderView.stopRecord();
            if (cancelled) {
                setResult(RESULT_CANCELED);
            } else {
                File videoFile = recorderView.getVecordFile();
                Intent data = new Intent();
                // File is Serializable, so the caller reads it back under the key "data".
                data.putExtra("data", videoFile);
                setResult(Activity.RESULT_OK, data);
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder_little_video);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 禁止横屏
        recorderView = (MovieRecorderView) findViewById(R.id.movieRecorderView);
        shootButton = (Button) findViewById(R.id.shoot_button);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        upCancelLayout = (LinearLayout) findViewById(R.id.layout_up_cancel);
        releaseCancelLayout = (LinearLayout) findViewById(R.id.layout_release_cancel);
        ProgressBar progressBarLeft = (ProgressBar) findViewById(R.id.progress_left);
        ProgressBar progressBarRight = (ProgressBar) findViewById(R.id.progress_right);
        progressController = new RecorderProgressController(this, progressBarLeft, progressBarRight,
                10, 100);
        cancelText.setOnClickListener(new RecorderToggleClickListener(this));
        shootButton.setOnTouchListener(new RecorderTouchListener(this));
    }

    @Override
    public void onDestroy() {
        // Null when recording progress never started.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        // A null token removes every pending message and callback, so none reach the destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        resumed = false;
    }

}
