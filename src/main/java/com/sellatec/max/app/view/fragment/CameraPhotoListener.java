/*
 * Handles the camera sheet item. It creates a temporary .png file and stores it in
 * ChatDetailFragment's static cameraFile field, logs its path, and asks the navigator to take a
 * photo into that file.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.StorageUtils;
import com.sellatec.max.app.view.widget.SheetItemListener;

class CameraPhotoListener implements SheetItemListener {

    final ChatDetailFragment fragment;

    CameraPhotoListener(ChatDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int intKey) {

        ChatDetailFragment.cameraFile = StorageUtils.createTempFile(".png");
        LogUtils.logInfo("====== mCameraFile: " + ChatDetailFragment.cameraFile.getAbsolutePath());
        fragment.getNavigator().takePhoto(fragment, ChatDetailFragment.cameraFile);
    }

}
