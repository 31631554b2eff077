/*
 * Passes the City behind a tapped list row to the fragment's selectCity.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.max.app.entity.City;

class CityListItemClickListener implements AdapterView.OnItemClickListener {
    final CityListFragment cityListFragment;

    CityListItemClickListener(CityListFragment f) {
        cityListFragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The cast requires the adapter to hold City items. There is no null check here, unlike
        // CityListItemClickListener2.
        City city = (City) adapterView.getAdapter().getItem(position);
        cityListFragment.selectCity(city);
    }
}
