/*
 * Closes the partner fragment's dialog, read from its field when tapped, so that field must
 * already be set.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelPartnerDismissListener implements View.OnClickListener {

	final TravelPartnerListFragment partnerFragment;

	TravelPartnerDismissListener(TravelPartnerListFragment partnerFragment) {
		this.partnerFragment = partnerFragment;
	}

	@Override
	public void onClick(View v) {
		partnerFragment.dialog.dismiss();
	}
}
