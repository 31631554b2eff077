/*
 * Hosts the follow, hot and topic list tabs in a ViewPager whose tabs are linked to the header.
 * initHeader sets the title, builds the pager, links the tabs and adds the publish button on the
 * right. The root view is cached across view recreation, and onDestroyView clears the pager's
 * fragments and detaches the cached root from its old parent.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.view.adapter.DynamicPagerAdapter;
import com.sellatec.max.app.view.ui.DynamicQueryType;
import com.sellatec.max.app.view.widget.HeaderLayout.LeftOrRight;

/**
 * 动态管理器动态张贴处控制层
 *
 */
public class DynamicManagerFragment extends BaseDynamicFragment {

    private View rootView;

    /**
     * Looked up once from rootView in setupPager, so onCreateView must have run first.
     */
    ViewPager viewPager;
    DynamicPagerAdapter pagerAdapter;

    /**
     * Each call makes a new adapter with three new tab fragments, in the order follow, hot, topic.
     */
    private void setupPager() {

        if (viewPager == null) {
            viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        }
        // An offscreen limit of 2 keeps all three pages alive from any selected tab, because every
        // page is within two of the others.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new DynamicPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new DynamicFollowListFragment(), getString(R.string.dynamic_follow));
        pagerAdapter.addFragment(new DynamicHotListFragment(), getString(R.string.dynamic_hot));
        pagerAdapter.addFragment(new DynamicTopicListFragment(), getString(R.string.topic_title));
        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Posts the tab switch to run 100 ms later through a task that holds this fragment and the
     * title. viewPager must already be set by initHeader.
     */
    public void selectTab(String title){
        LogUtils.logError("Dynamic Manager setCurrentTab out");
        viewPager.postDelayed(new DynamicManagerTabSwitchTask(this,title),100);
    }

    @Override
    public DynamicQueryType getQueryType() {
        return DynamicQueryType.DYNAMIC_MANAGER;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.dynamic_list);
        setupPager();

        header.setupTabs(viewPager, pagerAdapter);
        actionBarHelper.setImageButton(R.drawable.add_on_press,
                new DynamicManagerPublishClickListener(this),
                LeftOrRight.RIGHT);
    }

    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is returned on later calls instead of being inflated again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dynamic_manager, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears the tab fragments before the base teardown. The adapter is cast to
        // DynamicPagerAdapter.
        DynamicPagerAdapter adapter = (DynamicPagerAdapter) viewPager.getAdapter();
        adapter.removeAllFragments();
        super.onDestroyView();
        ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logError("Dynamic Manager onResume");
    }
}
