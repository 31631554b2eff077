package com.sellatec.max.app.view.fragment;

import android.view.View;


class FriendAddDoneClickListener implements View.OnClickListener {
	final FriendAddFragment fragment;

	FriendAddDoneClickListener(final FriendAddFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Marks a search as pending and shows the loading dialog before reloading the
		// recommendations.
		fragment.searchPending = true;
		fragment.loadingDialog.show();
		fragment.getPresenter().reloadRecommendations();
		// Detaching the listener blocks a second submit once the request has started.
		fragment.changeButton.setOnClickListener(null);
	}
}
