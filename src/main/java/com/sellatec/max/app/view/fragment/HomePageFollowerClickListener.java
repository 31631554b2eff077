/*
 * Opens the follower list for the displayed user, or shows a "no follower" toast when the count is
 * zero or below. Clicks before fragment.user is loaded are ignored.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;

class HomePageFollowerClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	HomePageFollowerClickListener(final HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.user != null) {
			if (fragment.user.getFollowerCount() <= 0) {
				DialogUtils.showToast(fragment.context, R.string.home_no_follower);
			} else {
				fragment.getNavigator().openFollowerList(fragment.user.getId());
			}
		}
	}
}
