package com.sellatec.max.app.view.fragment;

import android.view.View;

class LokerSettleClickListener implements View.OnClickListener {
    final LokerFragment fragment;

    LokerSettleClickListener(LokerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the earn-points screen. No state is changed before navigating.
        fragment.getNavigator().openEarnIntegral();
    }
}
