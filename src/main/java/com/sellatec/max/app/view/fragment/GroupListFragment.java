/*
 * Shows a BaseListView of 15 generated TestData rows through a GroupListAdapter. The header add
 * button, page loading and item taps are each handled by a separate listener class that is given
 * this fragment.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.TestData;
import com.sellatec.max.app.view.adapter.GroupListAdapter;
import com.sellatec.max.app.view.widget.BaseListView;

import java.util.ArrayList;

public class GroupListFragment extends BaseFragment{
	private BaseListView<TestData> listView;
	private GroupListAdapter adapter;
	
	/**
	 * Built when the field is initialized, so it already exists when initHeader passes it to the
	 * header.
	 */
	private View.OnClickListener clickListener = new GroupListClickListener(this);

	/**
	 * Fills the list with sample rows: each has "1" as its first value and its index as a string,
	 * so the third row is ("1", "2").
	 */
	private ArrayList<TestData> createTestData() {
		ArrayList<TestData> temps = new ArrayList<>();
		for (int i = 0; i < 15; i++) {
			TestData temp = new TestData("1", ""+i);
			temps.add(temp);
		}
		return temps;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_group_list, container, false);
	}
	
	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.group);
		actionBarHelper.showBackButton();
		header.setAddButton(clickListener);
	}
	
	@Override
	protected void initViews() {
		// Unchecked cast: the base_list_view element in the layout must be a BaseListView.
		listView = (BaseListView<TestData>) getView().findViewById(R.id.base_list_view);
		adapter = new GroupListAdapter(context, createTestData());
		// The adapter starts out holding the 15 generated rows and is handed to the list together
		// with the page loader.
		listView.setPageLoader(new GroupListLoadListener(this), adapter);
		listView.setItemListener(new GroupListItemListener(this));
	}
	
}
