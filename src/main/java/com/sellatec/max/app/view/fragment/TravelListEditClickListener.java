/*
 * Forwards a tap on the edit control to the list fragment's editTravel.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelListEditClickListener implements View.OnClickListener {

	final TravelListFragment listFragment;

	TravelListEditClickListener(TravelListFragment listFragment) {
		this.listFragment = listFragment;
	}

	@Override
	public void onClick(View v) {
		listFragment.editTravel();
	}
}
