/*
 * Opens the team screen, first clearing the new-item marker on the first visit.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.avoscloud.leanchatlib.model.UnReadChangeEvent;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.PrefsUtils;

import de.greenrobot.event.EventBus;

class LokerUnreadClickListener implements View.OnClickListener {
    final LokerFragment fragment;

    LokerUnreadClickListener(LokerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The lokerUnRead preference defaults to false. The first tap sets it true, hides the new
        // label and posts an unread-change event on the default event bus, so later taps only
        // navigate.
        if (!((Boolean) PrefsUtils.getPref(AppContext.getInstance(), "lokerUnRead", false))) {
            PrefsUtils.putPref(AppContext.getInstance(), "lokerUnRead", true);
            fragment.getView().findViewById(R.id.tv_new).setVisibility(View.GONE);

            fragment.eventBus = EventBus.getDefault();
            fragment.eventBus.post(new UnReadChangeEvent(fragment.getString(R.string.loker)));
        }

        fragment.getNavigator().openLokerTeam();
    }
}
