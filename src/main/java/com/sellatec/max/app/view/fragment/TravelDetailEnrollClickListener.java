/*
 * Sends the fragment's activity id straight to toggleJoin. There is no confirmation dialog and no
 * login check, unlike the join button.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.view.ui.callback.CityListHost;

/**
 * Enrolling is the presenter's join toggle.
 */
class TravelDetailEnrollClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    TravelDetailEnrollClickListener(TravelDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getPresenter().toggleJoin(fragment.activityId);
    }
}
