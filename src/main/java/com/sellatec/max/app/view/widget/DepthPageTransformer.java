/*
 * Sets alpha, translation and scale from position, where 0 is the centred page, -1 is one page to
 * the left and 1 is one page to the right.
 */
package com.sellatec.max.app.view.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page change in depth: the page leaving to the left slides out as usual, while the page leaving
 * to the right stays in place, fading and shrinking to MIN_SCALE behind the incoming one.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        // Only alpha is changed here; translation and scale keep whatever the last on-screen call
        // set.
        if (position <= -1 || position >= 1) {
            // Off screen.
            page.setAlpha(0);
        } else if (position <= 0) {
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            page.setAlpha(1 - position);
            // Cancels the default slide, so the page stays where it is.
            page.setTranslationX(page.getWidth() * -position);
            // Scale grows linearly from MIN_SCALE at position 1 to 1 at position 0. At 0.5 it is
            // 0.75 + 0.25 × 0.5 = 0.875, and alpha is 0.5.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
