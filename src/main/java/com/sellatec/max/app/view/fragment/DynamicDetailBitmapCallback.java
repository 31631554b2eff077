/*
 * Puts a bitmap delivered through BitmapCallback into the video thumbnail view of a
 * DynamicDetailFragment.
 */
package com.sellatec.max.app.view.fragment;

import android.graphics.Bitmap;

import com.sellatec.max.app.view.ui.callback.BitmapCallback;

class DynamicDetailBitmapCallback implements BitmapCallback {

    final DynamicDetailFragment fragment;

    DynamicDetailBitmapCallback(DynamicDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Replaces whatever image the thumbnail view held before.
        fragment.ivVideoThumbnail.setImageBitmap(bitmap);
    }
}
