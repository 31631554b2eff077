package com.sellatec.max.app.view.activity;

import android.view.View;

class RecorderToggleClickListener implements View.OnClickListener {
    private final RecorderLittleVideoActivity activity;

    RecorderToggleClickListener(RecorderLittleVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cancel text: the recording ends directly, without the stopProgress call that
        // message 2 makes, and is handed back as cancelled.
        activity.cancelled = true;
        activity.finishRecording();
    }
}
