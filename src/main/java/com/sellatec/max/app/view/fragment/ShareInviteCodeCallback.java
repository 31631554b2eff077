/*
 * Reports the result of an invite-code share as a toast on the fragment's activity. Success shows
 * a fixed message; on failure the toast shows the error message carried by the response.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.sns.ShareCallback;
import com.sellatec.max.app.sns.ShareResponse;
import com.sellatec.max.app.util.DialogUtils;

class ShareInviteCodeCallback implements ShareCallback {

    final ShareInviteCodeFragment fragment;

    ShareInviteCodeCallback(ShareInviteCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShareResponse(ShareResponse shareResponse) {
        if (shareResponse.isSuccess()) {
            DialogUtils.showToast(fragment.getActivity(), "分享成功");
        } else {
            DialogUtils.showToast(fragment.getActivity(), shareResponse.getErrorMessage());
        }
    }
}
