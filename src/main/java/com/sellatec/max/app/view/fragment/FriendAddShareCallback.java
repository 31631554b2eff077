/*
 * Reports a share result as a toast: a fixed success message, or the response's own error message
 * on failure.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.sns.ShareCallback;
import com.sellatec.max.app.sns.ShareResponse;
import com.sellatec.max.app.util.DialogUtils;

class FriendAddShareCallback implements ShareCallback {
	final FriendAddFragment fragment;

	FriendAddShareCallback(final FriendAddFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onShareResponse(ShareResponse response) {
		if (response.isSuccess()) {
			DialogUtils.showToast(fragment.getActivity(), "分享成功");
		} else {
			DialogUtils.showToast(fragment.getActivity(), response.getErrorMessage());
		}
	}
}
