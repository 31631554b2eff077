/*
 * Selects a city known only by name: on each tap it builds a City with just the name set and hands
 * it to selectCity.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.entity.City;

class ForeignCityNameClickListener implements View.OnClickListener {

    final ForeignCityListFragment fragment;
    final String cityName;

    ForeignCityNameClickListener(ForeignCityListFragment fragment, String cityName){
        this.fragment = fragment;
        this.cityName = cityName;
    }

    @Override
    public void onClick(View v) {
        // A new City is made on every tap, so selectCity never receives a shared instance from
        // here.
        City city = new City();

        city.setName(cityName);

        fragment.selectCity(city);
    }
}
