/*
 * Selects the city behind a tapped row by asking the list's adapter for the item at that position
 * and passing it to the fragment.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.max.app.entity.City;

class ForeignCityAdapterItemClickListener implements AdapterView.OnItemClickListener {

    final ForeignCityListFragment fragment;

    ForeignCityAdapterItemClickListener(ForeignCityListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        City city = (City) parent.getAdapter().getItem(position);
        // A null item is skipped, so selectCity never receives null from this listener.
        if (city != null) {
            fragment.selectCity(city);
        }
    }

}
