/*
 * Click handler bound to one avatar through the user id it was built with, so each avatar needs
 * its own instance.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * A participant's avatar: opens that user's home page.
 */
class TravelDetailAvatarClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    final String userId;

    TravelDetailAvatarClickListener(TravelDetailFragment f, String id) {
        fragment = f;
        userId = id;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().openHomePage(userId);
    }
}
