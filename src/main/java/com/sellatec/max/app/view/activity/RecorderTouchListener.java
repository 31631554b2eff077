/*
 * Touch handler for the record view. A press starts progress and recording; vertical movement
 * shows cancel hints or marks the take cancelled; lifting either finishes the take, drops one that
 * is too short, or stops a cancelled one. It shares the cancelled flag with the record callback,
 * which reads it to choose message 2 or 5.
 */
package com.sellatec.max.app.view.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class RecorderTouchListener implements View.OnTouchListener {
    private float touchStartY;

    final RecorderLittleVideoActivity activity;

    RecorderTouchListener(RecorderLittleVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.startProgress();

            activity.cancelled = false;

            // The start Y is kept so ACTION_MOVE can measure vertical distance in pixels.
            touchStartY = event.getY();

            activity.recorderView.startRecord(new RecorderTouchRecordListener(this));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.stopProgress();

            if (activity.cancelled) {
                activity.recorderView.stopRecord();
            } else {
                // getTimeCount must exceed 1 for a real take. Message 2 then stops progress again
                // and finishes recording.
                if (activity.recorderView.getTimeCount() > 1) {
                    activity.handler.sendEmptyMessage(2);
                } else {
                    // Marked cancelled, so the stop's callback resets the hints instead of
                    // handing the short take back.
                    activity.cancelled = true;
                    activity.recorderView.stopRecord();

                    Toast.makeText(activity, "视频录制时间太短", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float moveY = event.getY();

            float value = Math.abs(moveY - touchStartY);

            // Beyond 100 pixels the take is marked cancelled; between 10 and 100 only the slide
            // hint shows. Moving back under 100 does not clear cancelled.
            if (value > 100f) {
                activity.cancelled = true;

                activity.handler.sendEmptyMessage(4);
            } else if (value > 10f) {
                activity.handler.sendEmptyMessage(3);
            }
        }

        // Returning true consumes every event, so this view keeps receiving the rest of the
        // gesture.
        return true;
    }
}
