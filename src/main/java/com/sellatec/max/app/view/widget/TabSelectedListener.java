/*
 * Keeps a ViewPager and a TabLayout's custom tab views in step. Selecting a tab moves the pager to
 * that tab's position, colors its textView with base_f95530 and shows below_line. Unselecting a
 * tab colors it base_9E9E9E and hides the line. Reselecting applies the selected style again. A
 * tab without a custom view only switches pages.
 */
package com.sellatec.max.app.view.widget;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.avoscloud.leanchatlib.model.UnReadChangeEvent;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.PrefsUtils;

import de.greenrobot.event.EventBus;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    private final ViewPager viewPager;

    public TabSelectedListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());

        // When tab.getCustomView() gives null, only the page switches and no styling is applied.
        View view = tab.getCustomView();
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.textView);
            textView.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_f95530));
            view.findViewById(R.id.below_line).setVisibility(View.VISIBLE);

            // The unread mark is cleared once: only for the tab whose text equals topic_title, and
            // only while the stored dynamicUnRead flag is false, which is also the value when it
            // is unset. The block hides tab_unread, stores true so later selections skip it, and
            // posts an UnReadChangeEvent naming that title on the default EventBus.
            if(AppContext.getInstance().getString(R.string.topic_title).equals(textView.getText().toString()) && !(Boolean) PrefsUtils.getPref(AppContext.getInstance(), "dynamicUnRead", false)){
                view.findViewById(R.id.tab_unread).setVisibility(View.GONE);
                PrefsUtils.putPref(AppContext.getInstance(),"dynamicUnRead",true);
                EventBus.getDefault().post(new UnReadChangeEvent(AppContext.getInstance().getString(R.string.topic_title)));
            }
        }

    }

    /**
     * Reverts the selected style only; the page is changed by the next onTabSelected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if(view != null) {
            TextView textView = (TextView) view.findViewById(R.id.textView);
            textView.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_9E9E9E));
            view.findViewById(R.id.below_line).setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if(view != null) {
            TextView textView = (TextView) view.findViewById(R.id.textView);
            textView.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_f95530));
            view.findViewById(R.id.below_line).setVisibility(View.VISIBLE);
        }
    }
}
