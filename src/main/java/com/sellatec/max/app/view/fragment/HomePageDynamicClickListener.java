/*
 * Opens the user's dynamic list with a title that depends on who is viewing: "my" on the viewer's
 * own page, otherwise "her" or "his". Clicks before the user loads do nothing, and a count of zero
 * or below shows a toast instead.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;

class HomePageDynamicClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	HomePageDynamicClickListener(final HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.user != null) {
			if (fragment.user.getTimelineCount() <= 0) {
				DialogUtils.showToast(fragment.context, R.string.home_no_dynamic);
			} else {
				String title = "";
				if (fragment.isSelf) {
					title = fragment.getResources().getString(R.string.my_dynamic);
				} else {
					// Any non-null gender other than the man string gives "her", while a null
					// gender falls back to "his".
					if (fragment.user.getGender() != null && !fragment.user.getGender().equals(fragment.getResources().getString(R.string.home_gender_man))) {
						title = fragment.getResources().getString(R.string.her_dynamic);
					} else {
						title = fragment.getResources().getString(R.string.his_dynamic);
					}
				}
				fragment.getNavigator().openUserDynamicManager(fragment.user.getId(), title);
			}
		}
	}
}
