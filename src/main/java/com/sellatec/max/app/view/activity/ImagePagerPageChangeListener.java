/*
 * Keeps ImagePagerActivity's indicator text in step with its ViewPager. Only page selection is
 * handled; the scroll callbacks are empty.
 */
package com.sellatec.max.app.view.activity;

import android.support.v4.view.ViewPager;

import com.sellatec.max.app.R;

class ImagePagerPageChangeListener implements ViewPager.OnPageChangeListener {
    private final ImagePagerActivity activity;

    ImagePagerPageChangeListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                  int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so selecting the third of five pages formats viewpager_indicator
        // with 3 and 5.
        String text = activity.getString(
                R.string.viewpager_indicator,
                position + 1,
                activity.viewPager.getAdapter().getCount());

        activity.indicator.setText(text);
    }
}
