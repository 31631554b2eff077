/*
 * Receives a bitmap from the presenter's video-thumbnail load and shows it in the ImageView
 * captured when the row was bound.
 */
package com.sellatec.max.app.view.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.sellatec.max.app.view.ui.callback.BitmapCallback;

class VideoThumbnailCallback implements BitmapCallback{
    final DynamicListAdapter adapter;
    final ImageView imageView;

    VideoThumbnailCallback(DynamicListAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
