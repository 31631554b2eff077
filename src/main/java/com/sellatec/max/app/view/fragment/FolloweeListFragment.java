/*
 * Lists the users that a given user follows, as UserListAdapter rows whose actions come back
 * through this fragment. The target user id and the optional "hasHeader" flag are both read from
 * the arguments bundle, so the fragment must be created with arguments. "hasHeader" decides
 * whether it sets its own title bar and allows progress. Follow taps go to the presenter, profile
 * and item taps open the home page through the navigator, and result pages arrive in showUsers.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.UserFollowCallback;
import com.sellatec.max.app.view.adapter.UserListAdapter;
import com.sellatec.max.app.view.ui.UserBaseView;
import com.sellatec.max.app.view.ui.UserDetailView;
import com.sellatec.max.app.view.ui.UserEditView;
import com.sellatec.max.app.view.ui.UserQueryType;

import java.util.List;

/**
 * 关注列表
 *
 */
public class FolloweeListFragment extends BaseUserListFragment<User> implements UserFollowCallback, UserDetailView, UserEditView, UserBaseView {

	@Override
	protected BaseListAdapter<User> createAdapter() {
		// The fragment itself is passed as the row callback, so follow and profile actions from a
		// row reach followUser and openUserProfile here.
		return new UserListAdapter(context, R.layout.fragment_follow_list_item, this);
	}

	@Override
	public String getUserId() {
		Bundle arguments = getArguments();
		// Gives null when no "userId" was put in the arguments.
		return arguments.getString("userId");
	}

	@Override
	protected int getListViewId() {
		return R.id.lv_xlist;
	}

	/**
	 * Progress shows only when the caller supplied a "hasHeader" key (its own page), whatever its
	 * value. When present, the base class decides.
	 */
	@Override
	public boolean isShowProgress() {
		Bundle arguments = getArguments();
		if(arguments.containsKey("hasHeader")) {
			return super.isShowProgress();
		} else {
			return false;
		}
	}

	@Override
	protected void initHeader() {
		Bundle arguments = getArguments();
		// Without "hasHeader" the action bar is left as it is.
		if(arguments.containsKey("hasHeader")) {
			actionBarHelper.setTitle(R.string.friend_list_follow);
			actionBarHelper.showBackButton();
		}
	}

	@Override
	public void onUserItemClick(String userId) {
		getNavigator().openHomePage(userId);
	}

	@Override
	public void followUser(User user) {
		getPresenter().followUser(user);
	}

	@Override
	public void openUserProfile(String userId) {
		getNavigator().openHomePage(userId);
	}

	@Override
	public void showUserDetail(User user) {
		// Ignores the passed user and only redraws the rows from the adapter's current items.
		adapter.notifyDataSetChanged();
	}

	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.FOLLOWEE_LIST_UI;
	}
	
	/**
	 * Ends a running refresh first, then passes the page to showData.
	 */
	@Override
	public void showUsers(List<User> users) {
		if(isProgressShowing()) {
			hideProgress();
		}
		showData(users);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// view_xlist must contain lv_xlist, the id that getListViewId returns.
		return inflater.inflate(R.layout.view_xlist, container, false);
	}
	
}
