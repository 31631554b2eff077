package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.view.ui.host.FragmentHost;

class TravelPartnerShareListener implements View.OnClickListener {

	final TravelPartnerListFragment partnerFragment;

	TravelPartnerShareListener(TravelPartnerListFragment partnerFragment) {
		this.partnerFragment = partnerFragment;
	}

	/**
	 * The popup is anchored at anchorView, and the host must be a FragmentHost.
	 */
	@Override
	public void onClick(View v) {
		((FragmentHost) partnerFragment.getHost()).showPopup(partnerFragment.anchorView);
	}
}
