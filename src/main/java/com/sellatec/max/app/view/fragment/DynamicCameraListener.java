/*
 * Sheet item handler for taking a photo for a new post. When the post already has a video it only
 * shows a toast. Otherwise it creates a temporary .png file and asks the navigator to take a photo
 * into that file.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.StorageUtils;
import com.sellatec.max.app.view.widget.SheetItemListener;

class DynamicCameraListener implements SheetItemListener {
    final DynamicCreateFragment dynamicFragment;

    DynamicCameraListener(DynamicCreateFragment f) {
        dynamicFragment = f;
    }

    @Override
    public void onItemClick(int position) {
        if (dynamicFragment.hasVideo()) {
            DialogUtils.showToast(
                    dynamicFragment.context, R.string.dynamic_little_video_only);
        } else {
            // The file is stored in a static field of DynamicCreateFragment, so it is shared by
            // every instance of that fragment. The position argument plays no part.
            DynamicCreateFragment.cameraFile = StorageUtils.createTempFile(".png");
            LogUtils.logInfo("====== mCameraFile: " + DynamicCreateFragment.cameraFile.getAbsolutePath());
            dynamicFragment.getNavigator().takePhoto(dynamicFragment, DynamicCreateFragment.cameraFile);
        }
    }
}
