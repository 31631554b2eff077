/*
 * Receives the Baidu map snapshot requested by RunningInfoSnapshotClickListener and passes the
 * bitmap to saveCapture.
 */
package com.sellatec.max.app.view.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;

class RunningInfoSnapshotCallback implements BaiduMap.SnapshotReadyCallback {
    final RunningInfoSnapshotClickListener clickListener;

    RunningInfoSnapshotCallback(RunningInfoSnapshotClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        // The info window and arrow are hidden while saveCapture runs and shown again afterwards.
        // The QR layout that the click made visible is hidden once saving returns.
        clickListener.activity.baiduMap.hideInfoWindow();

        clickListener.activity.arrowImage.setVisibility(View.GONE);

        clickListener.activity.saveCapture(bitmap);

        clickListener.activity.qrcodeLayout.setVisibility(View.GONE);

        clickListener.activity.baiduMap.showInfoWindow(clickListener.activity.infoWindow);

        clickListener.activity.arrowImage.setVisibility(View.VISIBLE);
    }
}
