/*
 * Callbacks for a tap and a long press on a running-history row.
 */
package com.sellatec.max.app.view.adapter;

import com.avoscloud.leanchatlib.model.Running;

public interface RunningActionListener {
    void onRunningClick(Running running);

    void onRunningLongClick(Running running);
}
