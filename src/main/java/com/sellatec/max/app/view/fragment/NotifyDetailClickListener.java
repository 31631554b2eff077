/*
 * Routes a tap on a notification to a detail screen. The screen is chosen by the fragment's type
 * field rather than by the tapped notification.
 */
package com.sellatec.max.app.view.fragment;

import com.avoscloud.leanchatlib.model.MaxMessage;
import com.sellatec.max.app.entity.Notify;
import com.sellatec.max.app.view.adapter.NotifyActionListener;

class NotifyDetailClickListener implements NotifyActionListener {
    final NotifyDetailFragment fragment;

    NotifyDetailClickListener(NotifyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotifyClick(Notify notify) {
        // Follows open the sender's home page. Travel likes and comments open the travel detail
        // for the notification source. Dynamic likes, comments and mentions open the dynamic
        // detail. Any other type does nothing.
        switch (fragment.type) {
            case MaxMessage.TYPE_FOLLOW:
                fragment.getNavigator().openHomePage(notify.getSender().getId());
                break;

            case MaxMessage.TYPE_TRAVEL_LIKE:
            case MaxMessage.TYPE_TRAVEL_COMMENT:
                fragment.getNavigator().openTravelDetail(notify.getSource());
                break;

            case MaxMessage.TYPE_DYNAMIC_LIKE:
            case MaxMessage.TYPE_DYNAMIC_COMMENT:
            case MaxMessage.TYPE_AT:
                fragment.getNavigator().openDynamicDetail(notify.getSource());
                break;
        }
    }
}
