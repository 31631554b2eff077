/*
 * Fills in city rows for BaseCityListAdapter, which has already sorted them and set each row's
 * section header.
 */
package com.sellatec.max.app.view.widget.citylist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.view.widget.citylist.widget.BaseCityListAdapter;
import com.sellatec.max.app.view.widget.citylist.widget.CityItem;

import java.util.List;

/**
 * City rows: the city's display text in R.id.cityName.
 */
public class CityListAdapter extends BaseCityListAdapter {

	public CityListAdapter(Context context, int resource, List<CityItem> cities) {
		super(context, resource, cities);
	}

	/**
	 * The row layout given to the constructor must contain R.id.cityName; the header view is left
	 * untouched here.
	 */
	@Override
	public void bindView(View rowView, CityItem item, int position) {
		((TextView) rowView.findViewById(R.id.cityName)).setText(item.getDisplayInfo());
	}
}
