/*
 * Click listener that holds a RunningInfoActivity and performs no action when its view is clicked.
 */
package com.sellatec.max.app.view.activity;

import android.view.View;

class RunningInfoEmptyClickListener implements View.OnClickListener {
    final RunningInfoActivity activity;

    RunningInfoEmptyClickListener(RunningInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
