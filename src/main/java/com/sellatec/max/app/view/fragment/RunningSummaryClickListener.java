/*
 * Opens the running history list through the fragment's navigator on click. The view argument is
 * unused.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class RunningSummaryClickListener implements View.OnClickListener {

    final RunningFragment fragment;

    RunningSummaryClickListener(RunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getNavigator().openRunningHistory();
    }
}
