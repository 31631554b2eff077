/*
 * Shows travels for management in the shared group-list layout. initViews gives the layout's
 * BaseListView a TravelManagePageLoader built with this fragment, together with a TravelAdapter,
 * and the list then asks that loader for its pages.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.view.adapter.TravelAdapter;
import com.sellatec.max.app.view.widget.BaseListView;
import com.sellatec.max.app.view.widget.DataCallback;

/**
 * 活动管理: a travel list that fetches its pages through TravelManagePageLoader.
 */
public class TravelManageFragment extends BaseFragment {

	/**
	 * Takes the page the loader asked for last.
	 */
	DataCallback<Activity> dataCallback;

	@SuppressWarnings("unchecked")
	@Override
	protected void initViews() {
		// The cast is unchecked, because the type parameter is not known at runtime; the rows must
		// be Activity for TravelAdapter to show them.
		BaseListView<Activity> listView = (BaseListView<Activity>) getView().findViewById(R.id.base_list_view);
		listView.setPageLoader(new TravelManagePageLoader(this), new TravelAdapter(context));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_group_list, container, false);
	}
}
