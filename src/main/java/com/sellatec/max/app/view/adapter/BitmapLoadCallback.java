/*
 * Callback that shows a delivered bitmap in the ImageView given to its constructor; StatusAdapter
 * creates one per bind to fill a row's video thumbnail.
 */
package com.sellatec.max.app.view.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.sellatec.max.app.view.ui.callback.BitmapCallback;

class BitmapLoadCallback implements BitmapCallback{

    final StatusAdapter adapter;
    final ImageView imageView;

    BitmapLoadCallback(StatusAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
