/*
 * Mirrors a detail image load on the fragment. The progress bar shows while the image loads. On
 * success the photo view is refreshed and zoomed in when the image is narrow; on failure a toast
 * names the kind of failure.
 */
package com.sellatec.max.app.view.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.sellatec.max.app.util.DialogUtils;

class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ImageDetailFragment fragment;

    ImageLoadListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Width inside the image view's padding, divided by the photo's drawn width. For example, a
     * 720-pixel view with no padding showing a 240-pixel-wide photo gives 3, so the zoom is
     * applied.
     */
    private float computeFitScale() {
        return (fragment.imageView.getWidth() - fragment.imageView.getPaddingLeft() - fragment.imageView.getPaddingRight()) / fragment.photoView.getDisplayRect().width();
    }

    // Loading started
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    // Loading complete: zoom in when the image is much narrower than the view
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        fragment.progressBar.setVisibility(View.GONE);

        // The photo view is updated first, so its display rectangle reflects the new bitmap before
        // the ratio is measured.
        fragment.photoView.update();
        float fitScale = computeFitScale();
        if (fitScale > 2.0f) {
            fragment.photoView.setScale(fitScale, 0.0f, 0.0f, false);
        }
    }

    // Loading failed
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        String message = null;
        // Each failure type maps to a fixed user-facing message shown in the toast.
        switch (failReason.getType()) {
            case IO_ERROR:
                message = "下载错误";
                break;
            case DECODING_ERROR:
                message = "图片无法显示";
                break;
            case NETWORK_DENIED:
                message = "网络有问题，无法下载";
                break;
            case OUT_OF_MEMORY:
                message = "图片太大无法显示";
                break;
            case UNKNOWN:
                message = "未知的错误";
                break;
        }
        DialogUtils.showToast(fragment.getActivity(), message);

        fragment.progressBar.setVisibility(View.GONE);
    }
}
