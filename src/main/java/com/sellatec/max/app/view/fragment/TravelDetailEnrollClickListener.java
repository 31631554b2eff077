package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.view.ui.callback.CityListHost;

/**
 * Enrollment is left entirely to the host.
 */
class TravelDetailEnrollClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    TravelDetailEnrollClickListener(TravelDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        ((CityListHost) fragment.getPresenter()).toggleJoin(fragment.activityId);
    }
}
