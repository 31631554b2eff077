/*
 * Callback handed to startRecord. When triggered, it sends message 2 to finish the take, or
 * message 5 to reset the hints and bars if the activity's cancelled flag is set.
 */
package com.sellatec.max.app.view.activity;

import com.sellatec.max.app.view.widget.ActionCallback;

class RecorderTouchRecordListener implements ActionCallback{
    final RecorderTouchListener touchListener;

    RecorderTouchRecordListener(RecorderTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onTrigger() {
        if (!touchListener.activity.cancelled) {
            touchListener.activity.handler.sendEmptyMessage(2);
        } else {
            touchListener.activity.handler.sendEmptyMessage(5);
        }
    }
}
