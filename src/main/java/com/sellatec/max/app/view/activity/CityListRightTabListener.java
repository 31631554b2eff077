/*
 * Handles a tap on CityListActivity's right tab, the mirror of the left tab. It changes cityType
 * from "domestic" to "foreign" and shows the foreign city list in place of the domestic one.
 */
package com.sellatec.max.app.view.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.view.fragment.ForeignCityListFragment;

class CityListRightTabListener implements View.OnClickListener {
    private final CityListActivity activity;

    CityListRightTabListener (CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cityType.equals("domestic") && activity.foreign) {
            activity.updateTabColors("right");

            activity.cityType = "foreign";

            FragmentTransaction fragmentTransaction = activity.fragmentManager.beginTransaction();

            // The foreign fragment is created on the first switch and added to city_container
            // under FOREIGN_CITY_LIST_TAG. Later taps reuse it and only toggle visibility.
            if (activity.foreignCityListFragment == null) {
                activity.foreignCityListFragment = new ForeignCityListFragment();

                fragmentTransaction.add(R.id.city_container, activity.foreignCityListFragment, CityListActivity.FOREIGN_CITY_LIST_TAG);
            }

            // Hide and show go in the same transaction, so the two lists swap in a single commit.
            fragmentTransaction.hide(activity.cityListFragment);
            fragmentTransaction.show(activity.foreignCityListFragment).commit();
        }
    }
}
