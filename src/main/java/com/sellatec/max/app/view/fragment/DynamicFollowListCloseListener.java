/*
 * Asks the user to confirm closing the recommendations in the follow list with a two-button
 * dialog, whose confirm and cancel listeners reach the fragment through this object.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;

/**
 * 关闭动态中的推荐
 */
class DynamicFollowListCloseListener implements View.OnClickListener {

    /**
     * Read by the dialog's confirm listener through outer.fragment to hide the banner and save the
     * setting.
     */
    final DynamicFollowListFragment fragment;

    DynamicFollowListCloseListener(DynamicFollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showTwoButtonDialog(fragment.context,
                fragment.getString(R.string.dynamic_recommend_close_title),
                fragment.getString(R.string.dynamic_recommend_close_content),
                new DynamicFollowListCloseConfirmListener(this),
                new DynamicFollowListCloseCancelListener(this));
    }
}
