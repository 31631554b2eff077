/*
 * Selects a city by its name alone when the view it is attached to is tapped.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.entity.City;

class CityNameClickListener implements View.OnClickListener {
    final CityListFragment cityListFragment;
    final String cityName;

    CityNameClickListener(CityListFragment f, String s) {
        cityListFragment = f;
        cityName = s;
    }

    @Override
    public void onClick(View view) {
        // Only the name is set on the new City, and every other field keeps whatever default City
        // gives it.
        City city = new City();
        city.setName(cityName);
        cityListFragment.selectCity(city);
    }
}
