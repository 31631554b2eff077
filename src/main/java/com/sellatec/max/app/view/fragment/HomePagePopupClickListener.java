/*
 * Builds a new right-side popup of mark-name items on every click and stores it on the fragment so
 * the item handler can dismiss it. The popup then drops down from the clicked view.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.util.DialogUtils;

class HomePagePopupClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	HomePagePopupClickListener(final HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.popupWindow = DialogUtils.createRightPopup(fragment.context, DialogUtils.markNameMenuItems(), fragment.defaultClickListener);
		// 显示更多列表
		fragment.popupWindow.showAsDropDown(v);
	}
}
