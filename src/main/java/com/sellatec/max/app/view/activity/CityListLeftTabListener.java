/*
 * Handles a tap on CityListActivity's left tab by changing the shared cityType from "foreign" to
 * "domestic" and swapping which list fragment is visible.
 */
package com.sellatec.max.app.view.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

class CityListLeftTabListener implements View.OnClickListener {
    private final CityListActivity activity;

    CityListLeftTabListener (CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Acts only while the foreign list is current and the activity's foreign flag is set;
        // otherwise the tap is ignored.
        if (activity.cityType.equals("foreign") && activity.foreign) {
            activity.updateTabColors("left");

            activity.cityType = "domestic";

            FragmentTransaction fragmentTransaction = activity.fragmentManager.beginTransaction();

            fragmentTransaction.hide(activity.foreignCityListFragment);
            fragmentTransaction.show(activity.cityListFragment).commit();
        }
    }
}
