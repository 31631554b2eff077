/*
 * Handles the join or quit button of a travel detail. A logged-in user who is not the publisher
 * gets a two-button dialog with an empty title. Its confirm button toggles membership through
 * TravelDetailQuitConfirmListener, and its cancel button only dismisses.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.util.DialogUtils;

class TravelDetailJoinClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    TravelDetailJoinClickListener(TravelDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        final Account account = AccountManager.getCurrentAccount();

        // Without a current account the click does nothing.
        if (account != null) {
            // The publisher cannot leave their own activity; a null publisher skips this check.
            if (fragment.activity.getPublisher() != null && account.getId().equals(fragment.activity.getPublisher().getId())) {
                DialogUtils.showToast(fragment.context, R.string.travel_publisher_not_out);
                return;
            }
            String content = "";
            // Only the text differs between joining and quitting, because the confirm button calls
            // a toggle either way.
            if (fragment.isJoined) {
                content = fragment.getResources().getString(R.string.travel_to_quit_content);
            } else {
                content = fragment.getResources().getString(R.string.travel_to_join_content);
            }
            DialogInterface.OnClickListener confirmListener = new TravelDetailQuitConfirmListener(this);
            DialogInterface.OnClickListener cancelListener = new TravelDetailCancelDialogListener(this);
            DialogUtils.showTwoButtonDialog(fragment.context, "", content, confirmListener, cancelListener);
        }
    }
}
