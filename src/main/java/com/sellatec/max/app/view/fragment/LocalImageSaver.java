/*
 * Save-sheet action for an image shown by URI. It loads the bitmap synchronously through the image
 * loader, writes it to a file named after the current millisecond time, and adds that file to the
 * gallery.
 */
package com.sellatec.max.app.view.fragment;

import android.graphics.Bitmap;

import java.io.File;

import com.sellatec.max.app.util.BitmapUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.widget.SheetItemListener;

class LocalImageSaver implements SheetItemListener {
    final ImageDetailFragment fragment;
    final String uri;

    LocalImageSaver(ImageDetailFragment fragment, String uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public void onItemClick(int position) {
        try {
            Bitmap bitmap = com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImageSync(uri);
            File file = BitmapUtils.saveBitmapToFile(bitmap, System.currentTimeMillis() + "");
            SystemUtils.saveImageToGallery(fragment.getActivity(), file.getName(), file);
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
    }
}
