/*
 * Forwards a tap on the send button to the detail fragment's sendComment and keeps no state of its
 * own.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * 绑定发表评论监听事件类
 */
class TravelDetailClickListener implements View.OnClickListener {

	final TravelDetailFragment detailFragment;

	TravelDetailClickListener(TravelDetailFragment detailFragment) {
		this.detailFragment = detailFragment;
	}

	@Override
	public void onClick(View v) {
		detailFragment.sendComment();
	}

}
