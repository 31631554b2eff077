/*
 * Click listener that starts a map capture: it shows the loading dialog and the QR code layout,
 * then requests a snapshot delivered to RunningInfoSnapshotCallback.
 */
package com.sellatec.max.app.view.activity;

import android.view.View;

class RunningInfoSnapshotClickListener implements View.OnClickListener {
    final RunningInfoActivity activity;

    RunningInfoSnapshotClickListener(RunningInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingDialog.show();

        // Made visible before the snapshot request so it is showing while saveCapture runs.
        activity.qrcodeLayout.setVisibility(View.VISIBLE);

        activity.baiduMap.snapshot(new RunningInfoSnapshotCallback(this));
    }
}
