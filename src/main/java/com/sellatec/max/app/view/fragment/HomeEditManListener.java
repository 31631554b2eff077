/*
 * Choosing the man entry stores the male gender string from resources on the fragment, then sends
 * it to the presenter as an "editGender" update for the fragment's accountId.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.R;
import com.sellatec.max.app.view.widget.SheetItemListener;

class HomeEditManListener implements SheetItemListener {
	final HomeEditFragment fragment;

	HomeEditManListener(final HomeEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(int position) {
		fragment.gender = fragment.getResources().getString(R.string.home_gender_man);
		fragment.getPresenter().updateUserInfo(fragment.accountId,"editGender", fragment.gender);
	}
}
