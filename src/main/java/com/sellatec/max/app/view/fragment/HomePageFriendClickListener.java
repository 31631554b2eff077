package com.sellatec.max.app.view.fragment;

import android.view.View;


class HomePageFriendClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	HomePageFriendClickListener(final HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getPresenter().toggleFollow(fragment.user);
		// Detaching the listener stops repeated follow toggles on the same user.
		fragment.attentionLayout.setOnClickListener(null);
	}
}
