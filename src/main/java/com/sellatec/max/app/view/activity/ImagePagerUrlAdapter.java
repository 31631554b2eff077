/*
 * Pager adapter that supplies one ImageFrescoDetailFragment for each entry in its public urls
 * array. FragmentStatePagerAdapter creates and discards these pages as the user swipes.
 */
package com.sellatec.max.app.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sellatec.max.app.view.fragment.ImageFrescoDetailFragment;

class ImagePagerUrlAdapter extends FragmentStatePagerAdapter {
    private final ImagePagerActivity activity;

    public String[] urls;

    public ImagePagerUrlAdapter(final ImagePagerActivity activity,
                                android.support.v4.app.FragmentManager fm, final String[] urls){
        super(fm);
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null array counts as zero pages.
        return urls == null ? 0 : urls.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be below getCount(); reassigning urls changes which image each position
        // returns.
        String url = urls[position];

        return ImageFrescoDetailFragment.newInstance(url);
    }
}
