package com.sellatec.max.app.view.fragment;

import android.view.View;

class HomePageMenuClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	HomePageMenuClickListener(final HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Opens the drafts list, and v is not read.
		fragment.getNavigator().openDrafts();
	}
}
