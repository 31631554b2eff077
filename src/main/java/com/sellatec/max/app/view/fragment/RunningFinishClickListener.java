/*
 * Closes the whole hosting activity, not just this fragment, when the bound view is clicked.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class RunningFinishClickListener implements View.OnClickListener {

    final RunningFragment fragment;

    RunningFinishClickListener(RunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
