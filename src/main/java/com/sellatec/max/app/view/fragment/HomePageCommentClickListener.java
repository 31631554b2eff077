/*
 * Opens the home-edit screen for the fragment's accountId through the navigator; the clicked view
 * is not read.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class HomePageCommentClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	HomePageCommentClickListener(final HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getNavigator().openHomeEdit(fragment.accountId);
	}
}
