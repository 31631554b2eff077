/*
 * Reacts to taps on rows of the running history list. A short tap opens that run's detail screen.
 * A long tap shows a two-button delete dialog whose confirm and cancel handlers are built here
 * from this listener and the tapped record.
 */
package com.sellatec.max.app.view.fragment;

import com.avoscloud.leanchatlib.model.Running;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.adapter.RunningActionListener;

class RunningHistoryItemListener implements RunningActionListener {

    final RunningHistoryFragment fragment;

    RunningHistoryItemListener(RunningHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRunningClick(Running running) {
        fragment.getNavigator().openRunningInfo(running);
    }

    @Override
    public void onRunningLongClick(final Running running) {
        // Nothing is deleted here; deletion only begins in RunningHistoryDeleteConfirmListener if
        // the user confirms.
        DialogUtils.showTwoButtonDialog(fragment.context,
                fragment.getString(R.string.running_history_delete_title),
                fragment.getString(R.string.running_history_delete_hint),
                new RunningHistoryDeleteConfirmListener(this, running),
                new RunningHistoryDeleteCancelListener(this));
    }
}
