/*
 * Lists the travels that one user has joined. The base list fragment queries with type
 * TRAVEL_LIST_JOINER and the userId as keyword, draws rows through TravelAdapter and passes taps
 * to onItemClicked, which opens the tapped travel's detail. Both arguments are stored by
 * newInstance and read when they are needed, so the fragment must be created through it.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.TravelAdapter;
import com.sellatec.max.app.view.ui.ActivityListView;
import com.sellatec.max.app.view.ui.TravelQueryType;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户参加的活动列表. Its list, rows and item click also serve TravelListFragment.
 */
public class JoinTravelListFragment extends BaseTravelListFragment<Activity> implements ActivityListView {

	/**
	 * userId: the user whose joined travels are listed; title: the page title.
	 */
	public static JoinTravelListFragment newInstance(String userId, String title) {
		JoinTravelListFragment fragment = new JoinTravelListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("userId", userId);
		bundle.putString("title", title);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public String getKeyword() {
		// The keyword is the user id from the arguments; without newInstance, getArguments is null
		// and this throws.
		return getArguments().getString("userId");
	}

	@Override
	public Map<String, Object> getParams() {
		// No extra query parameters; a new empty map on every call.
		return new HashMap<String, Object>();
	}

	@Override
	public TravelQueryType getQueryType() {
		return TravelQueryType.TRAVEL_LIST_JOINER;
	}

	@Override
	protected int getListViewId() {
		// Must be an id inside fragment_travel_list, the layout inflated in onCreateView.
		return R.id.travel_list_listview;
	}

	@Override
	protected BaseListAdapter createAdapter() {
		return new TravelAdapter(context, this);
	}

	@Override
	protected void initHeader() {
		// The title is shown as it was passed to newInstance.
		actionBarHelper.setTitle(getArguments().getString("title"));
		actionBarHelper.showBackButton();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_travel_list, container, false);
	}

	@Override
	protected void onItemClicked(Activity item) {
		// Only the travel's id goes to the navigator.
		getNavigator().openTravelDetail(item.getId());
	}
}
