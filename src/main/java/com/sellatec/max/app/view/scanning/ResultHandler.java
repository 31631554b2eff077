/*
 * Acts on decode outcomes. A failure clears the activity's frameRequested flag. A success returns
 * msg.obj to the caller as the SCAN_RESULT extra with RESULT_OK and closes the activity.
 */
package com.sellatec.max.app.view.scanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.sellatec.max.app.R;

/**
 * description: 扫码结果
 */

class ResultHandler extends Handler {

    final ZBarScannerActivityOld activity;

    ResultHandler(ZBarScannerActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Normal dispatch runs first, and the switch below runs for every message afterwards. The
        // success branch expects obj to be a String, or the cast throws.
        super.dispatchMessage(msg);
        switch (msg.what) {
            case R.id.decode_failed:
                activity.frameRequested = false;
                break;
            case R.id.decode_succeeded:
                Intent resultIntent = new Intent();
                resultIntent.putExtra("SCAN_RESULT", (String) msg.obj);
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
                break;
            default:
                break;
        }
    }

}
