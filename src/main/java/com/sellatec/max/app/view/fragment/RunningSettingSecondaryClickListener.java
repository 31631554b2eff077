/*
 * Click handler that calls selectFemale on the running settings fragment. The clicked view is
 * ignored.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class RunningSettingSecondaryClickListener implements View.OnClickListener {

    final RunningSettingFragment fragment;

    RunningSettingSecondaryClickListener(RunningSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectFemale();
    }
}
