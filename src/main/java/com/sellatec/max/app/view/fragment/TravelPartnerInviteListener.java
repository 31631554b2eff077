/*
 * Opens the conversation for the partner fragment's partnerId and leaves any open dialog as it is.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * 进入活动群聊监听事件
 */
class TravelPartnerInviteListener implements View.OnClickListener {

	final TravelPartnerListFragment partnerFragment;

	TravelPartnerInviteListener(TravelPartnerListFragment partnerFragment) {
		this.partnerFragment = partnerFragment;
	}

	@Override
	public void onClick(View v) {
		// 进入活动群聊
		partnerFragment.getNavigator().openConversation(partnerFragment.partnerId);
	}
}
