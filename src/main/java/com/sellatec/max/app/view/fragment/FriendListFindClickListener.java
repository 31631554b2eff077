package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;

class FriendListFindClickListener implements View.OnClickListener {
	final FriendListFragment fragment;

	FriendListFindClickListener(final FriendListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Passes false and the find-friends title string to the presenter's friend list load.
		fragment.getPresenter().loadFriendList(false, fragment.getResources().getString(R.string.find_friends));
	}
}
