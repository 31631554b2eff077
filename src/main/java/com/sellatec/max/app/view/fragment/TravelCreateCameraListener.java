/*
 * Sheet item that takes a single photo through takePhoto, without a request code. The photo goes
 * into a new temporary .png file kept in the static cameraFile field.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.StorageUtils;
import com.sellatec.max.app.view.widget.SheetItemListener;

class TravelCreateCameraListener implements SheetItemListener {

    final TravelCreateFragment fragment;

    TravelCreateCameraListener(TravelCreateFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(int position) {
        // Each tap replaces the file held in cameraFile, which every fragment instance shares.
        TravelCreateFragment.cameraFile = StorageUtils.createTempFile(".png");
        LogUtils.logInfo("====== mCameraFile: " + TravelCreateFragment.cameraFile.getAbsolutePath());
        fragment.getNavigator().takePhoto(fragment, TravelCreateFragment.cameraFile);
    }
}
