/*
 * Handles the confirm button of the city list. A logged-in user either gets a toast asking for a
 * start city or has the activity closed, and a user with no current account is sent to login
 * instead.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.util.DialogUtils;

class CityListConfirmListener implements View.OnClickListener {
    final CityListFragment cityListFragment;

    CityListConfirmListener(CityListFragment f) {
        cityListFragment = f;
    }

    @Override
    public void onClick(View view) {
        if (AccountManager.getCurrentAccount() != null) {
            // Closing is blocked for as long as the presenter still reports that a start city is
            // required.
            if (cityListFragment.getPresenter().isStartCityRequired()) {
                DialogUtils.showToast(cityListFragment.context, R.string.travel_choose_start_city);
            } else {
                cityListFragment.getActivity().finish();
            }
        } else {
            cityListFragment.getNavigator().openLogin(false, false);
        }
    }
}
