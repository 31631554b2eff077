/*
 * One-method callback that receives a loaded Bitmap.
 */
package com.sellatec.max.app.view.ui.callback;

import android.graphics.Bitmap;

/**
 * description: 图片加载完成的回调
 */
public interface BitmapCallback {

    void onBitmapLoaded(Bitmap bitmap);
}
