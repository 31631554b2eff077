/*
 * Opens the navigator's date range picker with the filter fragment as host, passing 1 and null for
 * both remaining arguments.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelFilterPickListener implements View.OnClickListener {

	final TravelFilterFragment filterFragment;

	TravelFilterPickListener(TravelFilterFragment filterFragment) {
		this.filterFragment = filterFragment;
	}

	@Override
	public void onClick(View v) {
		filterFragment.getNavigator().pickDateRange(filterFragment, 1,
				null, null);
	}
}
