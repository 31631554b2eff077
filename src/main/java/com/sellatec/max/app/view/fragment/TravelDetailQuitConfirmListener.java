/*
 * Confirm button of the join or quit dialog. It reaches the fragment through the join button
 * holder and asks the presenter to toggle membership for the activity id; the dialog is not
 * dismissed here.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

import com.sellatec.max.app.view.ui.callback.CityListHost;

class TravelDetailQuitConfirmListener implements DialogInterface.OnClickListener {

    final TravelDetailJoinClickListener holder;

    TravelDetailQuitConfirmListener(TravelDetailJoinClickListener h) {
        holder = h;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CityListHost router = holder.fragment.getPresenter();
        router.toggleJoin(holder.fragment.activityId);
    }
}
