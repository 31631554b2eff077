/*
 * Sheet item handler that opens little-video recording through the navigator. If the post already
 * has media, it only shows a toast instead.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.widget.SheetItemListener;

class DynamicPhotoPickListener implements SheetItemListener {
    final DynamicCreateFragment dynamicFragment;

    DynamicPhotoPickListener(DynamicCreateFragment f) {
        dynamicFragment = f;
    }

    @Override
    public void onItemClick(int position) {
        // The position argument plays no part, so every sheet item using this handler behaves the
        // same way.
        if (dynamicFragment.hasMedia()) {
            DialogUtils.showToast(
                    dynamicFragment.context, R.string.dynamic_photos_only);
        } else {
            dynamicFragment.getNavigator().recordLittleVideo(dynamicFragment);
        }
    }
}
