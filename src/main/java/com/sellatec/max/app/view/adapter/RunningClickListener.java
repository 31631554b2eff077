/*
 * Row tap handler for the running history list, passing the bound running record to the adapter's
 * RunningActionListener.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.avoscloud.leanchatlib.model.Running;

class RunningClickListener implements View.OnClickListener {
    final RunningHistoryAdapter adapter;
    final Running running;

    RunningClickListener(RunningHistoryAdapter adapter, Running running) {
        this.adapter = adapter;
        this.running = running;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onRunningClick(running);
    }
}
