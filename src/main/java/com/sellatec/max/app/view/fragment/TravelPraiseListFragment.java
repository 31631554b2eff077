/*
 * Lists the users who praised one activity. newInstance stores the id under "activityId", and
 * getParams sends it back under the same key with every PRAISE_LIST query. The base list class
 * finds the list view through getListViewId and uses the adapter from createAdapter; the presenter
 * fills it through showUsers and answers a follow through showUser.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.PraiseAdapter;
import com.sellatec.max.app.view.ui.FollowListView;
import com.sellatec.max.app.view.ui.TravelQueryType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动的点赞人列表
 */
public class TravelPraiseListFragment extends BaseTravelListFragment<User> implements FollowListView {

	public static TravelPraiseListFragment newInstance(String activityId) {
		TravelPraiseListFragment fragment = new TravelPraiseListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("activityId", activityId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public Map<String, Object> getParams() {
		Map<String, Object> map = new HashMap<String, Object>();
		// A new map on each call, holding only the activity id under "activityId".
		map.put("activityId", getArguments().getString("activityId"));
		return map;
	}

	@Override
	public TravelQueryType getQueryType() {
		return TravelQueryType.PRAISE_LIST;
	}

	@Override
	protected int getListViewId() {
		// This id must exist in fragment_travel_list, the layout inflated in onCreateView.
		return R.id.travel_list_listview;
	}

	@Override
	protected BaseListAdapter createAdapter() {
		// PraiseAdapter receives this fragment as well as the context.
		return new PraiseAdapter(context, this);
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.travel_praise_title);
		actionBarHelper.showBackButton();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_travel_list, container, false);
	}

	/**
	 * The followed user is the row's own object, already marked as followed: the rows are redrawn.
	 */
	@Override
	public void showUser(User item) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showUsers(List<User> items) {
		// Hands the page to the base class's showList.
		showList(items);
	}
}
