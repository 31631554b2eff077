/*
 * Click handler that opens the disclaimer through the travel detail fragment's navigator; the
 * clicked view is ignored.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * Opens the disclaimer page.
 */
class TravelDetailDisclaimerClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    TravelDetailDisclaimerClickListener(TravelDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().openDisclaimer();
    }
}
