/*
 * Shows a list of users with fast scrolling, under a header that holds a find-friend entry, a
 * group row and a no-friends text. showUsers and showSearchResults follow the same path: dismiss
 * any progress or dialog, switch the header between its empty and non-empty states, then refill
 * friendItems and set a new adapter. The action bar's right button is labelled refresh, and the
 * base progress indicator is never shown here. initViews must run before any results arrive, since
 * they use the list and header views it sets up.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.view.adapter.CityUserAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.ui.UserSearchView;
import com.sellatec.max.app.view.widget.HeaderLayout;
import com.sellatec.max.app.view.widget.LoadingDialog;
import com.sellatec.max.app.view.widget.citylist.widget.CityItem;
import com.sellatec.max.app.view.widget.citylist.widget.ContactListViewImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友列表
 *
 */
public class FriendListFragment extends BaseUserFragment implements UserSearchView {

	private CityUserAdapter friendAdapter;

	private RelativeLayout findFriendLayout;
	private TextView noFriendText;// 没有好友的文本
	private RelativeLayout groupLayout;
	private View headerView;
	private ContactListViewImpl listView;
	private List<CityItem> friendItems = new ArrayList<>();
	/**
	 * Dismissed in showUsers when present; this class never creates it.
	 */
	LoadingDialog loadingDialog;

	private CityUserAdapter createAdapter(List<CityItem> users) {
		return new CityUserAdapter(context, R.layout.fragment_friend_list_item, users, new FriendListUserCallback(this));
	}

	/**
	 * 没有好友时的处理
	 */
	private void showEmptyState(List<User> users) {
		// A null list counts as empty. The group row is then hidden and its click listener
		// removed, so only the no-friends text remains.
		if (users==null || users.size()==0) {
			groupLayout.setVisibility(View.GONE);
			noFriendText.setVisibility(View.VISIBLE);// 没朋友
			groupLayout.setOnClickListener(null);
		} else {
			groupLayout.setVisibility(View.VISIBLE);
			noFriendText.setVisibility(View.GONE);
			// A new refresh listener is attached each time the list is non-empty.
			groupLayout.setOnClickListener(new FriendListRefreshClickListener(this));
		}
	}

	@Override
	public void showSearchResults(List<User> users) {
		showUsers(users);
	}

	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.FRIEND_LIST_UI;
	}
	
	/**
	 * Always replaces the items and builds a new adapter, which sorts them by index letter.
	 */
	@Override
	public void showUsers(List<User> users) {
		if(isProgressShowing()) {
			hideProgress();
		}
		if(loadingDialog!=null){
			loadingDialog.dismiss();
		}
		showEmptyState(users);
				// friendItems is reused, so it is cleared first to drop the previous results;
				// adding Users to a List<CityItem> compiles only because User is a CityItem.
				friendItems.clear();
				friendItems.addAll(users);
				friendAdapter = createAdapter(friendItems);
				// Each call swaps in a new adapter instead of updating the old one.
				listView.setAdapter(friendAdapter);
	}

	@Override
	protected void initHeader() {
		actionBarHelper.clearRightButtons();
		// The right button's label is the refresh string, and its clicks go to
		// FriendListAddClickListener.
		actionBarHelper.setTextButton(R.string.refresh, new FriendListAddClickListener(this), HeaderLayout.LeftOrRight.RIGHT);
	}
	
	@Override
	protected void initViews() {
		// Inflated without a parent, because the list takes it as a header below.
		headerView = LayoutInflater.from(context).inflate(R.layout.fragment_friend_list_header, null);
		findFriendLayout = (RelativeLayout) ViewFinder.findView(headerView, R.id.layout_find_friend);// 寻找朋友的布局
		groupLayout = (RelativeLayout) ViewFinder.findView(headerView, R.id.layout_group);
		noFriendText = (TextView) ViewFinder.findView(headerView, R.id.tv_no_friend);// 没有朋友文本
		findFriendLayout.setOnClickListener(new FriendListFindClickListener(this));

		// The list comes from the fragment_friend_list layout that onCreateView inflated.
		listView = (ContactListViewImpl)ViewFinder.findView(getView(), R.id.listview);
		listView.setFastScrollEnabled(true);
		listView.addHeaderView(headerView);//把头部布局加到最上面
		listView.setOnItemClickListener(new FriendListItemClickListener(this));
	}

	@Override
	public boolean isShowProgress() {
		// This screen never shows the base class progress indicator.
		return false;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_friend_list, container, false);
	}
}
