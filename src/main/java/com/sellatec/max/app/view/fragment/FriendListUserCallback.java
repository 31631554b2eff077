/*
 * Opens the home page of whichever user an adapter reports as selected; user must be non-null,
 * since its id is read directly.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.view.adapter.UserSelectCallback;

class FriendListUserCallback implements UserSelectCallback {
	final FriendListFragment fragment;

	FriendListUserCallback(final FriendListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUserSelected(User user) {
		fragment.getNavigator().openHomePage(user.getId());
	}
}
