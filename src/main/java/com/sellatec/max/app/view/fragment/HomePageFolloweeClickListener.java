/*
 * Opens the followee list for the displayed user, or shows a "no attention" toast when the count
 * is zero or below. Clicks before fragment.user is loaded are ignored.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;

class HomePageFolloweeClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	HomePageFolloweeClickListener(final HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.user != null) {
			if (fragment.user.getFolloweeCount() <= 0) {
				DialogUtils.showToast(fragment.context, R.string.home_no_attention);
			} else {
				fragment.getNavigator().openFolloweeList(fragment.user.getId());
			}
		}
	}
}
