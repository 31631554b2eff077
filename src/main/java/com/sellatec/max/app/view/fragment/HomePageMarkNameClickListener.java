/*
 * Handles the popup's mark-name item, which is identified by a view id equal to a string resource
 * id. It dismisses the popup, then opens the input screen in editMarkName mode, passing the user's
 * current name.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;

class HomePageMarkNameClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	HomePageMarkNameClickListener(final HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.string.popupwindow_mark_name) {
			fragment.popupWindow.dismiss();
			// 跳转到更改备注页
			fragment.getNavigator().openHomeInput(fragment.user.getId(), "editMarkName", fragment.getString(R.string.home_mark_name), fragment.user.getName());
		}
	}
}
