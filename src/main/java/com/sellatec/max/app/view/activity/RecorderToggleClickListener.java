package com.sellatec.max.app.view.activity;

import android.view.View;

class RecorderToggleClickListener implements View.OnClickListener {
    private final RecorderLittleVideoActivity activity;

    RecorderToggleClickListener(RecorderLittleVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any click ends the recording directly, without the stopProgress call that message 2
        // makes.
        activity.finishRecording();
    }
}
