/*
 * Turns numbered messages from the recorder's timer, touch listener and record callback into UI
 * changes on RecorderLittleVideoActivity. 1 advances the bars, 2 ends the take, and 3 to 5 switch
 * the cancel hints and bar style.
 */
package com.sellatec.max.app.view.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RecorderMessageHandler extends Handler {
    private final RecorderLittleVideoActivity activity;

    RecorderMessageHandler (RecorderLittleVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Posted by RecorderTickTask on each timer run.
            case 1:
                activity.progressController.advance();

                break;
            case 2:
                activity.stopProgress();

                activity.finishRecording();

                break;
            // Sent while the finger has moved more than 10 but at most 100 pixels vertically.
            case 3:
                activity.upCancelLayout.setVisibility(View.VISIBLE);

                activity.releaseCancelLayout.setVisibility(View.GONE);

                break;
            // Sent beyond 100 pixels, after cancelled has already been set to true.
            case 4:
                activity.upCancelLayout.setVisibility(View.GONE);

                activity.releaseCancelLayout.setVisibility(View.VISIBLE);

                activity.progressController.applyCancelStyle();

                break;
            // Sent by the record callback when a cancelled recording stops; it hides both hints
            // and restores the normal style.
            case 5:
                activity.upCancelLayout.setVisibility(View.GONE);

                activity.releaseCancelLayout.setVisibility(View.GONE);

                activity.progressController.applyNormalStyle();

                break;
            // Unknown codes are ignored.
            default:
                break;
        }
    }
}
