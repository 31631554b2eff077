package com.sellatec.max.app.view.fragment;

import android.text.TextUtils;

import com.sellatec.max.app.util.ItemSelectListener;
import com.sellatec.max.app.view.ui.host.FragmentHost;

class TravelListActionListener implements ItemSelectListener {

	final TravelListFragment listFragment;

	TravelListActionListener(TravelListFragment listFragment) {
		this.listFragment = listFragment;
	}

	@Override
	public void select(int action) {
		// The page loader is reset before refreshList, so the reload starts from the first page.
		if (action == 7) {
			((FragmentHost) listFragment.getHost()).dismissPicker();
			listFragment.pageLoader.reset();
			listFragment.getPresenter().refreshList();
		} else if (action == 6) {
			// Opens the pending activity at most once: the id is cleared after use, and null or
			// empty ids are ignored.
			if (!TextUtils.isEmpty(listFragment.pendingActivityId)) {
				((FragmentHost) listFragment.getHost()).dismissPicker();
				listFragment.getNavigator().openTravelDetail(listFragment.pendingActivityId);
				listFragment.pendingActivityId = null;
			}
		}
	}
}
