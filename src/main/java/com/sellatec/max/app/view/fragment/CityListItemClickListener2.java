/*
 * Passes the City behind a tapped list row to selectCity, skipping positions for which the adapter
 * returns no item.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.max.app.entity.City;

class CityListItemClickListener2 implements AdapterView.OnItemClickListener {
    final CityListFragment cityListFragment;

    CityListItemClickListener2(CityListFragment f) {
        cityListFragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        City city = (City) adapterView.getAdapter().getItem(position);
        // A null item for the tapped position is dropped here instead of reaching selectCity.
        if (city == null) {
            return;
        }
        cityListFragment.selectCity(city);
    }
}
