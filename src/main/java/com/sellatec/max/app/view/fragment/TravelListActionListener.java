/*
 * Handles action codes sent to the travel list. Code 7 resets the presenter's index and cached
 * data, then reloads. Code 6 opens a stored pending travel detail. Other codes are ignored.
 */
package com.sellatec.max.app.view.fragment;

import android.text.TextUtils;

import com.sellatec.max.app.util.ItemSelectListener;

class TravelListActionListener implements ItemSelectListener {

	final TravelListFragment listFragment;

	TravelListActionListener(TravelListFragment listFragment) {
		this.listFragment = listFragment;
	}

	@Override
	public void select(int action) {
		// The cached list is cleared before the refresh, so the reload starts from the first page.
		if (action == 7) {
			listFragment.getPresenter().selectDefaultIndex();
			listFragment.getPresenter().clearActivityResult();
			listFragment.onRefresh();
		} else if (action == 6) {
			// The id is cleared after opening, so a repeated action 6 does nothing until a new id
			// is stored.
			if (!TextUtils.isEmpty(listFragment.pendingActivityId)) {
				listFragment.getPresenter().selectDefaultIndex();
				listFragment.getNavigator().openTravelDetail(listFragment.pendingActivityId);
				listFragment.pendingActivityId = null;
			}
		}
	}
}
