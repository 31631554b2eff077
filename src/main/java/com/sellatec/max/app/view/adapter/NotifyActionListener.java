/*
 * Callback the notification list uses to report a tapped notification.
 */
package com.sellatec.max.app.view.adapter;

import com.sellatec.max.app.entity.Notify;

public interface NotifyActionListener {
    void onNotifyClick(Notify notify);
}
