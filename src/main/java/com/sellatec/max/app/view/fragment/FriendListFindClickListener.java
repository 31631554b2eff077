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
		// Opens add-friend with its search shown, titled with the find-friends string.
		fragment.getNavigator().openFriendAdd(false, fragment.getResources().getString(R.string.find_friends));
	}
}
