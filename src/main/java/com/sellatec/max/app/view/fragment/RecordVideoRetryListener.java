/*
 * Retry button of a recording dialog: dismisses the dialog, reopens the camera if the fragment has
 * none, reattaches the preview surface, restarts the preview and reapplies the camera parameters.
 * An IOException from these steps is only logged.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

import com.sellatec.max.app.util.LogUtils;

import java.io.IOException;

class RecordVideoRetryListener implements DialogInterface.OnClickListener {
    final RecordVideoFragment fragment;

    RecordVideoRetryListener(RecordVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (fragment.camera == null) {
            fragment.openCamera();
        }
        try {
            // The preview display has to be set before startPreview; parameters are chosen only
            // after the preview is running.
            fragment.camera
                    .setPreviewDisplay(fragment.surfaceHolder);
            fragment.camera.startPreview();
            fragment.chooseCameraParams();
        } catch (IOException e) {
            LogUtils.logError("start preview fail "
                    + e.getMessage());
        }
    }
}
