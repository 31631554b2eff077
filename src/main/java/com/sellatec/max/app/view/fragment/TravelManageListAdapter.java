/*
 * Data listener for the manage list. Its only override passes insertions straight to
 * DataListenerAdapter, and the fragment reference is just stored.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.view.widget.DataListenerAdapter;

class TravelManageListAdapter extends DataListenerAdapter<Activity> {

	final TravelManageFragment manageFragment;

	TravelManageListAdapter(TravelManageFragment manageFragment) {
		this.manageFragment = manageFragment;
	}

	@Override
	public void onItemInserted(Activity item) {
		super.onItemInserted(item);
	}
}
