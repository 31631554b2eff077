/*
 * Routes a tap on an add-friend channel by the view's id, which is compared with string resource
 * ids. Nearby and contacts open lists through the navigator. WeChat and QQ first record the chosen
 * sns type on the fragment, then share the fragment's built object with its share callback.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.sns.SnsFactory.SnsType;

class FriendAddClickListener implements View.OnClickListener {
	final FriendAddFragment fragment;

	FriendAddClickListener(final FriendAddFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int ittId = v.getId();

		// An id that matches none of the four constants does nothing.
		if (ittId == R.string.friend_add_channel_near) {
			fragment.getNavigator().openNearList();
		} else if (ittId == R.string.friend_add_channel_contact) {
			fragment.getNavigator().openContactList();
		} else if (ittId == R.string.friend_add_channel_wx) {
			fragment.snsType = SnsType.WEIXIN;
			fragment.snsFactory.shareToWeixinSession(fragment.buildShareObject(), fragment.shareCallback);
		} else if (ittId == R.string.friend_add_channel_qq) {
			fragment.snsType = SnsType.QQ;
			fragment.snsFactory.shareToQQ(fragment.buildShareObject(), fragment.shareCallback);
		}
	}
}
