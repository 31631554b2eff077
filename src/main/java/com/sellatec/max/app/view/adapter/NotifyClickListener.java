/*
 * Row click handler for the notification list that forwards the bound notification to the
 * adapter's NotifyActionListener.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.Notify;

class NotifyClickListener implements View.OnClickListener {
    final NotifyAdapter adapter;
    final Notify notify;

    NotifyClickListener(NotifyAdapter adapter, Notify notify) {
        this.adapter = adapter;
        this.notify = notify;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onNotifyClick(notify);
    }
}
