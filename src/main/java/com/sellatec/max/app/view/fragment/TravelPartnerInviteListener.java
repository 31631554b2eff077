package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * 发送邀请监听事件
 */
class TravelPartnerInviteListener implements View.OnClickListener {

	final TravelPartnerListFragment partnerFragment;

	TravelPartnerInviteListener(TravelPartnerListFragment partnerFragment) {
		this.partnerFragment = partnerFragment;
	}

	@Override
	public void onClick(View v) {
		// 发送邀请
		partnerFragment.getPresenter().sendInvite(partnerFragment.partnerId);
	}
}
