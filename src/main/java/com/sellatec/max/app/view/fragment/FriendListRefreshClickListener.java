/*
 * A refresh tap calls the presenter's addFriend, the same call the add button makes, but shows no
 * loading dialog.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class FriendListRefreshClickListener implements View.OnClickListener {
	final FriendListFragment fragment;

	FriendListRefreshClickListener(final FriendListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getPresenter().addFriend();
	}
}
