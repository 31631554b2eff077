/*
 * One step of the splash fade chain. While animIndex is below 9, it fades in the next tile over 1
 * s and reposts itself 200 ms later. From 9 on, it fades in the logo over 2 s and cancels pending
 * posts.
 */
package com.sellatec.max.app.view.activity;

import android.widget.ImageView;

class SplashRunnable implements Runnable {
    final SplashActivity activity;

    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.animIndex < 9) {
            // With no reordered tiles, nothing is started and the chain stops here.
            if (activity.splashImages != null) {
                ImageView view = activity.splashImages.get(activity.animIndex);
                view.startAnimation(activity.createFadeAnimation(view, 1000));
                activity.animIndex = activity.animIndex + 1;
                activity.handler.postDelayed(activity.animRunnable, 200);
            }
        } else {
            activity.logoView.startAnimation(activity.createFadeAnimation(activity.logoView, 2 * 1000));
            activity.handler.removeCallbacks(activity.animRunnable);
        }
    }
}
