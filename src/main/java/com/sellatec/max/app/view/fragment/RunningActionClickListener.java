/*
 * Opens the running settings screen through the fragment's navigator on click. The clicked view
 * itself is not inspected.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class RunningActionClickListener implements View.OnClickListener {

    final RunningFragment fragment;

    RunningActionClickListener(RunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().openRunningSetting();
    }
}
