/*
 * Opens the home page of the user bound at construction, passing only that user's id to the
 * navigator.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.entity.User;

class TravelDetailUserClickListener implements View.OnClickListener {

	final TravelDetailFragment detailFragment;
	final User user;

	TravelDetailUserClickListener(TravelDetailFragment detailFragment, User user) {
		this.detailFragment = detailFragment;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		// 打开用户主页
		detailFragment.getNavigator().openHomePage(user.getId());
	}

}
