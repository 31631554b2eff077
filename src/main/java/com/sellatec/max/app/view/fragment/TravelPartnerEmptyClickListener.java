/*
 * Does nothing on click, but setting it still makes the view consume taps instead of passing them
 * on.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * 空监听事件
 */
class TravelPartnerEmptyClickListener implements View.OnClickListener {

	final TravelPartnerListFragment partnerFragment;

	TravelPartnerEmptyClickListener(TravelPartnerListFragment partnerFragment) {
		this.partnerFragment = partnerFragment;
	}

	@Override
	public void onClick(View v) {
	}
}
