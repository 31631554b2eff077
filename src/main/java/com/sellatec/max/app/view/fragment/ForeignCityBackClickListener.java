/*
 * Handles back on the foreign city list: logged-in users may leave only when the presenter does
 * not require a start city, and logged-out users are sent to login instead.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.util.DialogUtils;

class ForeignCityBackClickListener implements View.OnClickListener{

    final ForeignCityListFragment fragment;

    ForeignCityBackClickListener(ForeignCityListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AccountManager.getCurrentAccount() != null) {
            // While a start city is still required the user is told to pick one and the activity
            // stays open.
            if (fragment.getPresenter().isStartCityRequired()) {
                DialogUtils.showToast(fragment.context, R.string.travel_choose_start_city);
                return;
            }

            fragment.getActivity().finish();
        } else {
            fragment.getNavigator().openLogin(false, false);
        }
    }
}
