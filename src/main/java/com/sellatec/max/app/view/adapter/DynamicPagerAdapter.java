/*
 * Feeds a ViewPager with DynamicListFragment pages held in two parallel lists, fragments and
 * titles, kept in step by addFragment and removeAllFragments. Page changes follow the pager's
 * update cycle. instantiateItem and destroyItem add, attach or detach fragments inside one lazily
 * opened transaction, and finishUpdate commits and runs it at once. setPrimaryItem tracks the
 * current page and turns on menu visibility and the user-visible hint only for that fragment.
 */
package com.sellatec.max.app.view.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.view.fragment.DynamicListFragment;

import java.util.ArrayList;
import java.util.List;

public class DynamicPagerAdapter extends PagerAdapter {
    /**
     * 当前页面
     */
    private Fragment primaryFragment = null;
    /**
     * Shared by instantiateItem and destroyItem within one update pass, and null between passes.
     */
    private FragmentTransaction transaction = null;
    /**
     * 管理页面的管理类
     */
    private final FragmentManager fragmentManager;
    private final List<DynamicListFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public DynamicPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /**
     * Builds the manager tag for a page; for example, container id 7 and item id 42 give
     * "android:switcher:7:42", and the same pair finds that fragment again later.
     */
    private static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public Fragment getFragment(int pos) {
        return fragments.get(pos);
    }

    public void removeAllFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Goes over every added fragment. The lists are emptied afterwards, so getCount drops to
        // zero.
        for (int i = 0; i < getCount(); i++) {
            transaction.remove(getFragment(i));
        }
        // The commit is allowed to lose state, so it can run after the host has saved its state.
        // The lists are cleared only after every removal has been queued.
        transaction.commitAllowingStateLoss();
        fragments.clear();
        titles.clear();
    }

    public void addFragment(DynamicListFragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    /**
     * Builds a tab view showing the title at pos, so pos must be below getCount.
     */
    public View getTabView(int pos) {
        View v = LayoutInflater.from(AppContext.getInstance()).inflate(
                R.layout.tab_item, null);
        TextView textView = (TextView) v.findViewById(R.id.textView);
        textView.setText(titles.get(pos));
        View bottomLine = v.findViewById(R.id.below_line);
        return v;
    }

    /**
     * 获取子页面的id
     * @param position
     * @return
     */
    public long getFragmentItemId(int position) {
        // The id is the fragment object's hashCode, so the tag follows the fragment rather than
        // its position.
        return fragments.get(position).hashCode();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Detaching keeps the fragment in the manager under its tag, so instantiateItem can attach
        // it again instead of adding a new one.
        transaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            // Running the commit immediately gives each added or attached fragment its view before
            // the pager calls isViewFromObject.
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * 获取fragment数量
     * @return
     */
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles reach the tabs only through getTabView.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        final long itemId = getFragmentItemId(position);
        //创建对应的Fragment
        final String tag = makeFragmentTag(container.getId(), itemId);
        // A fragment already registered under this tag is reattached; otherwise the list's
        // fragment at this position is added with the tag.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getFragment(position);
            transaction.add(container.getId(), fragment,
                    makeFragmentTag(container.getId(), itemId));
        }
        // A page that is not the current primary starts hidden, and setPrimaryItem later turns the
        // chosen page on.
        if (fragment != primaryFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // The adapter saves nothing, so restoreState has nothing to read back.
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object){
        Fragment fragment = (Fragment) object;
        if (fragment != primaryFragment) {
            if (primaryFragment != null) {
                primaryFragment.setMenuVisibility(false);
                primaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            primaryFragment = fragment;
        }
    }

    @Override
    public void startUpdate(ViewGroup container)
    {

    }
}
