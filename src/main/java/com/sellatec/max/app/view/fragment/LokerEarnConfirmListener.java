/*
 * Confirm button in the earn-points popup: it dismisses the fragment's popup window, then opens
 * the user's points screen.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class LokerEarnConfirmListener implements View.OnClickListener {
    final LokerEarnIntegralFragment fragment;

    LokerEarnConfirmListener(LokerEarnIntegralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        fragment.getNavigator().openMyIntegral();
    }
}
