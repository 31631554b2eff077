/*
 * Click handler that opens the running pace page, using the pace info read from the activity's
 * running record at click time.
 */
package com.sellatec.max.app.view.activity;

import android.view.View;

class RunningInfoClickListener implements View.OnClickListener {
    final RunningInfoActivity activity;

    RunningInfoClickListener(RunningInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getPageNavigator().openRunningPace(activity.running.getPaceInfo());
    }
}
