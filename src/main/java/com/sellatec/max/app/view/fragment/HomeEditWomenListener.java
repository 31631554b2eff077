/*
 * Choosing the women entry stores the female gender string from resources on the fragment, then
 * sends it to the presenter as an "editGender" update for the fragment's accountId.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.R;
import com.sellatec.max.app.view.widget.SheetItemListener;

class HomeEditWomenListener implements SheetItemListener {
	final HomeEditFragment fragment;

	HomeEditWomenListener(final HomeEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(int position) {
		fragment.gender = fragment.getResources().getString(R.string.home_gender_women);
		fragment.getPresenter().updateUserInfo(fragment.accountId,"editGender", fragment.gender);
	}
}
