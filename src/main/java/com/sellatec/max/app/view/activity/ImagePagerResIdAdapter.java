/*
 * Pager adapter that supplies one ImageDetailResidFragment for each drawable resource id in its
 * public resIds array. FragmentStatePagerAdapter creates and discards these pages as the user
 * swipes.
 */
package com.sellatec.max.app.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sellatec.max.app.view.fragment.ImageDetailResidFragment;

class ImagePagerResIdAdapter extends FragmentStatePagerAdapter {
    private final ImagePagerActivity activity;

    public int[] resIds;

    public ImagePagerResIdAdapter(final ImagePagerActivity activity,
                                  android.support.v4.app.FragmentManager fm, final int[] resIds){
        super(fm);
        this.activity = activity;
        this.resIds = resIds;
    }

    @Override
    public int getCount() {
        // A null array counts as zero pages.
        return resIds == null ? 0 : resIds.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be below getCount(); reassigning resIds changes which image each position
        // returns.
        int resId = resIds[position];

        return ImageDetailResidFragment.newInstance(resId);
    }
}
