/*
 * Publishes a post or a draft once its content passes validation. It refuses a second send while
 * the presenter reports one in progress, and otherwise closes the activity after publishing.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.util.DialogUtils;

class DynamicPublishClickListener implements View.OnClickListener {
    final DynamicCreateFragment dynamicFragment;

    DynamicPublishClickListener(DynamicCreateFragment f) {
        dynamicFragment = f;
    }

    @Override
    public void onClick(View view) {
        if (dynamicFragment.validateContent()) {
            // With draftsStatus null, the send-state check applies and publish gets true.
            // Otherwise the draft-status check applies and publish gets false.
            if (dynamicFragment.draftsStatus == null) {
                if (dynamicFragment.getPresenter().getSendState() == 1) {
                    DialogUtils.showToast(dynamicFragment.context, "动态/话题正在发送中，请不要重复发送...");
                    return;
                }
                dynamicFragment.getPresenter().publish(dynamicFragment.buildPublishParams(), true);
            } else {
                if (dynamicFragment.getPresenter().getDraftStatus() == 9) {
                    DialogUtils.showToast(dynamicFragment.context, "草稿正在发送中，请不要重复发送...");
                    return;
                }
                dynamicFragment.getPresenter().publish(dynamicFragment.buildPublishParams(), false);
            }
            // The activity finishes only after publish has been called. A blocked send returns
            // earlier and leaves the screen open.
            dynamicFragment.getActivity().finish();
        }
    }
}
