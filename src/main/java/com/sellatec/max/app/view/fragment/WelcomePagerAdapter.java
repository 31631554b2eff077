/*
 * Pages a fixed list of views for the welcome screen. instantiateItem adds the view at a position
 * to the container and returns that same view as the page key, so isViewFromObject is an identity
 * check and destroyItem removes that view again.
 */
package com.sellatec.max.app.view.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class WelcomePagerAdapter extends PagerAdapter {

    final WelcomeFragment fragment;

    private List<View> pages = null;

    /**
     * The raw List is kept as List<View>, so it must hold only View objects for the get calls to
     * succeed.
     */
    public WelcomePagerAdapter(WelcomeFragment fragment, List pages) {
        this.fragment = fragment;
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

}
