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
		((UserPresenter) fragment.getPresenter()).toggleFollow(fragment.user);
		// Detaching the listener stops repeated follow toggles on the same user.
		fragment.attentionLayout.setOnClickListener(null);
	}
}
