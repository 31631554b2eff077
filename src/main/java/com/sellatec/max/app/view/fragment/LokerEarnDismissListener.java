/*
 * Close button in the earn-points popup: it only dismisses the fragment's popup window, with no
 * navigation.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class LokerEarnDismissListener implements View.OnClickListener {
    final LokerEarnIntegralFragment fragment;

    LokerEarnDismissListener(LokerEarnIntegralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
    }
}
