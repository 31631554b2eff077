package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.view.ui.callback.UserPresenter;

class HomePageFriendClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	HomePageFriendClickListener(final HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((UserPresenter) fragment.getPresenter()).sendFriendRequest(fragment.user);
		// Detaching the listener stops repeated friend requests to the same user.
		fragment.attentionLayout.setOnClickListener(null);
	}
}
