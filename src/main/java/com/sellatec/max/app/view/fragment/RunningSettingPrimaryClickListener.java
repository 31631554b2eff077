/*
 * Click handler that calls selectMale on the running settings fragment. The clicked view is
 * ignored.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class RunningSettingPrimaryClickListener implements View.OnClickListener {

    final RunningSettingFragment fragment;

    RunningSettingPrimaryClickListener(RunningSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectMale();
    }
}
