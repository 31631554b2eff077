/*
 * Runnable that moves the manager's view pager to a tab by name: "follow" is page 0, "hot" page 1
 * and "topic" page 2.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.util.LogUtils;

class DynamicManagerTabSwitchTask implements Runnable {

    final DynamicManagerFragment fragment;
    final String tab;

    DynamicManagerTabSwitchTask(DynamicManagerFragment fragment, String tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public void run() {
        // Any other name leaves the page unchanged; a null tab would throw on this call.
        if (tab.equals("follow")) {
            fragment.viewPager.setCurrentItem(0);
        } else if (tab.equals("hot")) {
            fragment.viewPager.setCurrentItem(1);
        } else if (tab.equals("topic")) {
            fragment.viewPager.setCurrentItem(2);
        }

        // Logged after every run, whether or not the page changed.
        LogUtils.logError("Dynamic Manager setCurrentTab in");
    }
}
