/*
 * Closes the partner list's dialog, then opens the conversation for the fragment's partnerId. Both
 * fields are read when tapped.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelPartnerDismissInviteListener implements View.OnClickListener {

	final TravelPartnerListFragment partnerFragment;

	TravelPartnerDismissInviteListener(TravelPartnerListFragment partnerFragment) {
		this.partnerFragment = partnerFragment;
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed first, then the conversation partnerFragment.partnerId opens.
		partnerFragment.dialog.dismiss();
		partnerFragment.getNavigator().openConversation(partnerFragment.partnerId);
	}
}
