/*
 * Reacts once the final detail image is set. It fixes the zoom limits and sizes the photo view to
 * the image. It then starts the animation if there is one; for a still image drawn much narrower
 * than the view, it zooms in instead.
 */
package com.sellatec.max.app.view.fragment;

import android.graphics.drawable.Animatable;

class FrescoDetailControllerListener extends com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> {
    final ImageFrescoDetailFragment fragment;

    FrescoDetailControllerListener(ImageFrescoDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ratio of the view's inner width (width minus left and right padding) to the drawn image
     * width. For example, a 1080-pixel view with no padding showing a 300-pixel-wide image gives
     * 3.6, which passes the check below.
     */
    private float computeFitScale() {
        return (fragment.photoView.getWidth() - fragment.photoView.getPaddingLeft() - fragment.photoView.getPaddingRight()) / fragment.photoView.getDisplayRect().width();
    }

    // Final image set: update the view size and start animations
    @Override
    public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable anim) {
        super.onFinalImageSet(id, imageInfo, anim);
        if (imageInfo == null || fragment.photoView == null) {
            return;
        }

        fragment.photoView.setMediumScale(2.0f);
        fragment.photoView.setMaximumScale(10.0f);
        fragment.photoView.update(imageInfo.getWidth(), imageInfo.getHeight());

        if (anim == null) {
            float fitScale = computeFitScale();
            if (fitScale > 2.0f) {
                fragment.photoView.setScale(fitScale, 0.0f, 0.0f, false);
            }
        } else {
            if (!anim.isRunning()) {
                anim.start();
            }
        }
    }
}
