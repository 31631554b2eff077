/*
 * Drives a MediaRecorder from touch events: a press creates and starts one, moves set the cancel
 * flag and hint text, and release or cancel stops it, then deletes the file or passes its path to
 * the listener. setSavePath must run before the first press because the recorder writes there.
 */
package com.avoscloud.leanchatlib.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import com.avoscloud.leanchatlib.R;

import java.io.File;
import java.io.IOException;

/**
 * Records voice to the save path while it is held. Sliding up by more than CANCEL_DISTANCE before
 * letting go cancels; a recording shorter than MIN_DURATION is dropped too.
 */
public class RecordButton extends Button {
    /**
     * In pixels above the button's top edge, since getY is relative to this view; the finger must
     * leave the view upward by more than this.
     */
    private static final int CANCEL_DISTANCE = 100;
    /**
     * Milliseconds between a successful start and the release.
     */
    private static final long MIN_DURATION = 1000;

    private String savePath;
    private RecordEventListener recordEventListener;
    private MediaRecorder recorder;
    private long startTime;
    private boolean cancel;

    public interface RecordEventListener {
        void onFinishedRecord(String audioPath);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setRecordEventListener(RecordEventListener recordEventListener) {
        this.recordEventListener = recordEventListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                // Recomputed on each move, so sliding back down before release clears the cancel.
                cancel = event.getY() < -CANCEL_DISTANCE;
                setText(cancel ? R.string.chat_record_button_releaseToCancel : R.string.chat_record_button_slideUpToCancel);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishRecording();
                break;
        }
        // Consuming every event, including the down, keeps the later move and up events coming to
        // this view.
        return true;
    }

    private void startRecording() {
        cancel = false;
        setText(R.string.chat_record_button_slideUpToCancel);
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(savePath);
        try {
            recorder.prepare();
            recorder.start();
            // Set only after start succeeds; on failure the recorder is null, so finishRecording
            // just resets the text.
            startTime = System.currentTimeMillis();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
    }

    private void finishRecording() {
        setText(R.string.chat_bottom_record_layout_pressToRecord);
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop fails when nothing was recorded
            cancel = true;
        }
        recorder.release();
        recorder = null;
        // Example: a release 600 ms after start is under 1000, so a toast asks for more and the
        // file is deleted rather than sent.
        if (!cancel && System.currentTimeMillis() - startTime < MIN_DURATION) {
            Toast.makeText(getContext(), R.string.chat_record_button_pleaseSayMore, Toast.LENGTH_SHORT).show();
            cancel = true;
        }
        if (cancel) {
            new File(savePath).delete();
        } else if (recordEventListener != null) {
            recordEventListener.onFinishedRecord(savePath);
        }
    }
}
