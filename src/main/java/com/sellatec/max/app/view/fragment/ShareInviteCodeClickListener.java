/*
 * Dispatches share-channel clicks by the clicked view's id. One id opens the contact list. The
 * other two record the chosen SnsType on the fragment, then share a freshly built share object
 * through snsFactory with the fragment's shareCallback.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.sns.SnsFactory.SnsType;

class ShareInviteCodeClickListener implements View.OnClickListener {

    final ShareInviteCodeFragment fragment;

    ShareInviteCodeClickListener(ShareInviteCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // An id matching none of the cases does nothing.
        switch (v.getId()) {
            case R.string.friend_add_channel_contact:
                fragment.getNavigator().openContactList();
                break;
            case R.string.loker_invite_weixin_friends:
                // snsType is set before sharing, so it already names the channel when
                // shareCallback is answered.
                fragment.snsType = SnsType.WEIXIN;
                fragment.snsFactory.shareToWeixinSession(fragment.buildShareObject(),
                        fragment.shareCallback);
                break;
            case R.string.loker_invite_qq_friends:
                fragment.snsType = SnsType.QQ;
                fragment.snsFactory.shareToQQ(fragment.buildShareObject(),
                        fragment.shareCallback);
                break;
        }
    }
}
