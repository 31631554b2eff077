/*
 * Runnable that, when run, calls selectTab with its stored tab on every DynamicManagerFragment
 * held by MainActivity's support fragment manager.
 */
package com.sellatec.max.app.view.activity;

import android.support.v4.app.Fragment;

import com.sellatec.max.app.view.fragment.DynamicManagerFragment;

import java.util.List;

class DynamicFragmentRefreshRunnable implements Runnable{
    final MainActivity activity;
    final String tab;

    DynamicFragmentRefreshRunnable(MainActivity activity, String tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void run() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();

        // Fragments of other types fail the instanceof check and are skipped. If none match,
        // nothing happens.
        for (Fragment fragment : fragments) {
            if(fragment instanceof DynamicManagerFragment) {
                ((DynamicManagerFragment)fragment).selectTab(tab);
            }
        }
    }
}
