/*
 * Builds the share payload from the partner fragment when tapped and hands it to the navigator's
 * share screen.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelPartnerShareListener implements View.OnClickListener {

	final TravelPartnerListFragment partnerFragment;

	TravelPartnerShareListener(TravelPartnerListFragment partnerFragment) {
		this.partnerFragment = partnerFragment;
	}

	@Override
	public void onClick(View v) {
		partnerFragment.getNavigator().openShare(partnerFragment.buildShareObject());
	}
}
