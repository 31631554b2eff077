package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.entity.Notify;
import com.sellatec.max.app.view.adapter.NotifyActionListener;

class NotifyDetailClickListener implements NotifyActionListener {
    final NotifyDetailFragment fragment;

    NotifyDetailClickListener(NotifyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotifyClick(Notify notify) {
        // Routes the click by the fragment's type: 106 opens the sender's profile, 104 and 105
        // open loker detail, and 102, 103 and 107 open post detail. Any other type ignores the
        // click.
        switch (fragment.type) {
            case 106:
                fragment.getNavigator().openHomePage(notify.getSender().getId());
                break;

            case 104:
            case 105:
                fragment.getNavigator().openTravelDetail(notify.getSource());
                break;

            case 102:
            case 103:
            case 107:
                fragment.getNavigator().openDynamicDetail(notify.getSource());
                break;
        }
    }
}
