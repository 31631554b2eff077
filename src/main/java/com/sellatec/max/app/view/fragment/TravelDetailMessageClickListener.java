/*
 * Dismisses the join dialog, then opens the conversation attached to the loaded activity, so the
 * dialog is closed before navigating away.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelDetailMessageClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    TravelDetailMessageClickListener(TravelDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.joinDialog.dismiss();
        fragment.getNavigator().openConversation(fragment.activity.getConversation());
    }
}
