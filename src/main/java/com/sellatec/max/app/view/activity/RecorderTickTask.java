/*
 * Timer task that posts message 1 to the activity's handler on each run, so the progress advance
 * happens through the handler rather than on the timer thread.
 */
package com.sellatec.max.app.view.activity;

import java.util.TimerTask;

class RecorderTickTask extends TimerTask {
    private final RecorderLittleVideoActivity activity;

    RecorderTickTask (RecorderLittleVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1);
    }
}
