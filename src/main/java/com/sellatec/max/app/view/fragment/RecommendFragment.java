/*
 * Shows a list of recommendations in an XListView inside the base user fragment, under the
 * RECOMMEND_UI query type. The adapter is built in initViews, and showRecommends replaces its
 * items when results arrive.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Recommend;
import com.sellatec.max.app.view.adapter.RecommendAdapter;
import com.sellatec.max.app.view.ui.RecommendView;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.xlistview.XListView;

import java.util.List;

public class RecommendFragment extends BaseUserFragment implements RecommendView{

	private XListView listView;
	private RecommendAdapter adapter;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	protected void initViews() {
		super.initViews();
		listView = (XListView) getView().findViewById(R.id.list_recommend);
		// The adapter gets this fragment as well as the activity.
		adapter = new RecommendAdapter(getActivity(), this);
		listView.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.recommend_list, container, false);
	}

	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.RECOMMEND_UI;
	}
	
	@Override
	public void showRecommends(
			List<Recommend> newItems) {
		// A null result leaves the current list unchanged, while an empty list clears it.
		if (newItems != null) {
			adapter.setItems(newItems);
			// Needed so the list view redraws with the replaced items.
			adapter.notifyDataSetChanged();
		}		
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.recommend_app);
		actionBarHelper.showBackButton();
	}
}
