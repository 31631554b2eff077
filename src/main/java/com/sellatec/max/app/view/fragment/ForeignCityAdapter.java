/*
 * Adapts a list of City objects for an AdapterView, showing each as one TextView row with the
 * city's name; the item id is the row's position.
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

class ForeignCityAdapter extends BaseAdapter {
    private List<City> cities;
    private Context context;
	final ForeignCityListFragment fragment;

    /**
     * The raw list is kept by reference and read as City elements, so it must hold only City
     * objects and changes to it show after the next notify.
     */
    public ForeignCityAdapter(final ForeignCityListFragment fragment, Context context, List list) {
		super();
        this.fragment = fragment;
        this.cities = list;
        this.context = context;
    }

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Only a null convertView inflates a new row; recycled rows are reused. The layout's
			// root must be a TextView for the cast that follows.
			convertView = LayoutInflater.from(context).inflate(R.layout.fragment_city_list_hot_item, null);
		}

		((TextView) convertView).setText(cities.get(position).getName());

		return convertView;
	}
}
