/*
 * Click handler on the earn-points screen that sends the user straight to the share-friends screen
 * through the fragment's navigator.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class LokerEarnSubmitListener implements View.OnClickListener {
    final LokerEarnIntegralFragment fragment;

    LokerEarnSubmitListener(LokerEarnIntegralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the share-invite-code screen, with no input checks.
        fragment.getNavigator().openShareFriends();
    }
}
