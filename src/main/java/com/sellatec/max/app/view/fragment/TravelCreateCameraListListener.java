/*
 * Sheet item that takes a photo with request code 16 into a new temporary .png file. The file is
 * kept in the static templateFile field of TravelCreateFragment.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.StorageUtils;
import com.sellatec.max.app.view.widget.SheetItemListener;

class TravelCreateCameraListListener implements SheetItemListener {

    final TravelCreateFragment fragment;

    TravelCreateCameraListListener(TravelCreateFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(int position) {
        // The field is static, so every fragment instance shares it, and each tap replaces the
        // file it held.
        TravelCreateFragment.templateFile = StorageUtils.createTempFile(".png");
        LogUtils.logInfo("====== mCameraFileForList: " + TravelCreateFragment.templateFile.getAbsolutePath());
        fragment.getNavigator().takePhotoWithRequestCode(fragment, TravelCreateFragment.templateFile, 16);
    }
}
