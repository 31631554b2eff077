/*
 * Forwards a tap on the delete control to the list fragment's deleteTravel.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelListDeleteClickListener implements View.OnClickListener {

	final TravelListFragment listFragment;

	TravelListDeleteClickListener(TravelListFragment listFragment) {
		this.listFragment = listFragment;
	}

	@Override
	public void onClick(View v) {
		listFragment.deleteTravel();
	}
}
