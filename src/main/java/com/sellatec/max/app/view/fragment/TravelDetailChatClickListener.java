/*
 * Opens the travel partners screen with the activity id, title, conversation and finished flag.
 * fragment.activity must already be loaded, because its conversation is read on every click.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelDetailChatClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    TravelDetailChatClickListener(TravelDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().openTravelPartners(fragment,
                                     fragment.activityId,
                                     fragment.activityTitle,
                                     fragment.activity.getConversation(),
                                     fragment.isFinished);
    }
}
