/*
 * Starts a chat with the displayed user through the navigator; fragment.user must be non-null when
 * clicked.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class HomePageBlockClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	HomePageBlockClickListener(final HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getNavigator().chatWithUser(fragment.user.getId());
	}
}
