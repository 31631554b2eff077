/*
 * Listens to each splash fade and shows the view as soon as its fade starts. When a fade ends
 * while animIndex is exactly 9, it cancels the pending runnable, bumps animIndex to 10 and reposts
 * the runnable after 500 ms, so that run fades in the logo. Later ends see 10 and do nothing.
 */
package com.sellatec.max.app.view.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;
    final ImageView view;

    SplashAnimationListener(SplashActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        if (activity.animIndex == 9) {
            activity.handler.removeCallbacks(activity.animRunnable);
            activity.animIndex = activity.animIndex + 1;
            activity.handler.postDelayed(activity.animRunnable, 500);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
