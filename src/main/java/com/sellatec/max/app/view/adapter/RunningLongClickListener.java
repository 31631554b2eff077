package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.avoscloud.leanchatlib.model.Running;

class RunningLongClickListener implements View.OnLongClickListener {
    final RunningHistoryAdapter adapter;
    final Running running;

    RunningLongClickListener(RunningHistoryAdapter adapter, Running running) {
        this.adapter = adapter;
        this.running = running;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onRunningLongClick(running);
        // Returning true consumes the long press, so the ordinary click does not also fire on
        // release.
        return true;
    }
}
