/*
 * Adapter that shows a list of City objects as plain TextViews, each holding the city's name. Item
 * ids are simply the row positions.
 */
package com.sellatec.max.app.view.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.City;

import java.util.List;

class HotCityAdapter extends BaseAdapter {
    final CityListFragment cityListFragment;
    private List<City> cities;
    private Context context;

    public HotCityAdapter(CityListFragment f, Context context1, List<City> list) {
        super();
        cityListFragment = f;
        cities = list;
        context = context1;
    }

    public int getCount() {
        return cities.size();
    }

    public Object getItem(int i) {
        return cities.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        // convertView must be either null or a TextView, and the hot-item layout's root must be a
        // TextView, because both are cast.
        TextView textview = (TextView) view;
        view = textview;
        if (textview == null) {
            // Inflated without a parent, so the layout params in the row's XML root are not
            // applied and the list supplies its own.
            view = LayoutInflater.from(context).inflate(R.layout.fragment_city_list_hot_item, null);
        }
        ((TextView) view).setText(cities.get(i).getName());
        return view;
    }
}
