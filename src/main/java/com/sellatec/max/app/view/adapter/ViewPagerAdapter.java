/*
 * Pages through a fixed list of views that already exist: each page's key object is the view
 * itself, added to and removed from the pager by position.
 */
package com.sellatec.max.app.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views = null;
    ViewPager vPager = null;

    public ViewPagerAdapter(ViewPager vPager, List<View> view) {
        this.vPager = vPager;
        this.views = view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // The view is removed only when the position lies within the list, so a position past the
        // end, e.g. 5 with 3 views, is ignored. The removal goes through the stored pager, not the
        // container argument.
        if (views.size() > 0 && views.size() - 1 >= position) {
            vPager.removeView(views.get(position));
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(views.get(position));
        return views.get(position);
    }

}
