/*
 * Makes the scan line sweep back and forth on the preview overlay. When one of the two given
 * animations ends, the other is started, so they keep alternating until the overlay's animation is
 * cleared.
 */
package com.sellatec.max.app.view.scanning;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * description: 扫描线动画监听器，两段动画交替播放
 */

class ScanLineAnimationListener implements Animation.AnimationListener {

    final ZBarScannerActivityOld activity;
    final TranslateAnimation forwardAnimation;
    final TranslateAnimation backwardAnimation;

    ScanLineAnimationListener(ZBarScannerActivityOld activity, TranslateAnimation forwardAnimation, TranslateAnimation backwardAnimation) {
        this.activity = activity;
        this.forwardAnimation = forwardAnimation;
        this.backwardAnimation = backwardAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Matches by identity. An animation that is neither of the two ends without starting
        // another.
        if (animation == forwardAnimation) {
            activity.previewOverlay.startAnimation(backwardAnimation);
        }
        if (animation == backwardAnimation) {
            activity.previewOverlay.startAnimation(forwardAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
