/*
 * Opens the image pager at index 0 on a one-item list holding the displayed user's avatar;
 * fragment.user must already be loaded, since it is read without a null check.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class HomePageAvatarClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	HomePageAvatarClickListener(final HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		List<String> imageList = new ArrayList<>();
		imageList.add(fragment.user.getAvatar());
		fragment.getNavigator().openImagePager(0, imageList);
	}
}
