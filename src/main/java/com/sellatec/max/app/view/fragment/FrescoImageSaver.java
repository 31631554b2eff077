/*
 * Save-sheet action for the Fresco detail image. It writes the bitmap kept by the fragment to a
 * file named after the current millisecond time, then adds that file to the gallery.
 */
package com.sellatec.max.app.view.fragment;

import java.io.File;

import com.sellatec.max.app.util.BitmapUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.widget.SheetItemListener;

class FrescoImageSaver implements SheetItemListener {
    final ImageFrescoDetailFragment fragment;

    FrescoImageSaver(ImageFrescoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        try {
            // Nothing is saved while no bitmap has been kept yet.
            if (fragment.bitmap != null) {
                File file = BitmapUtils.saveBitmapToFile(fragment.bitmap, System.currentTimeMillis() + "");
                SystemUtils.saveImageToGallery(fragment.getActivity(), file.getName(), file);
            }
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
    }
}
