/*
 * Casts the adapter item at the tapped position to City and passes it straight to selectCity, so a
 * null item reaches selectCity as null.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.max.app.entity.City;

class ForeignCityItemClickListener implements AdapterView.OnItemClickListener {

    final ForeignCityListFragment fragment;

    ForeignCityItemClickListener(ForeignCityListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        City city = (City) parent.getAdapter().getItem(position);

        fragment.selectCity(city);
    }
}
