/*
 * Reloads the partner list on a tap by calling the fragment's onRefresh directly.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * 刷新监听事件
 */
class TravelPartnerRefreshListener implements View.OnClickListener {

	final TravelPartnerListFragment partnerFragment;

	TravelPartnerRefreshListener(TravelPartnerListFragment partnerFragment) {
		this.partnerFragment = partnerFragment;
	}

	@Override
	public void onClick(View v) {
		partnerFragment.onRefresh();
	}
}
