/*
 * Saves the current height, weight and gender selections through AccountManager and confirms with
 * a toast. The values are taken as they stand at click time, with no check that a choice was made.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.util.DialogUtils;

class RunningSettingSaveClickListener implements View.OnClickListener {

    final RunningSettingFragment fragment;

    RunningSettingSaveClickListener(RunningSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AccountManager.saveRunningInfo(fragment.selectedHeight,
                fragment.selectedWeight, fragment.gender);
        DialogUtils.showToast(fragment.context, "信息已保存");
    }
}
