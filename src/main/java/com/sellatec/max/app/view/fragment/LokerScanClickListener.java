package com.sellatec.max.app.view.fragment;

import android.view.View;

class LokerScanClickListener implements View.OnClickListener {
    final LokerFragment fragment;

    LokerScanClickListener(LokerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the scan screen. No state is changed before navigating.
     */
    @Override
    public void onClick(View v) {
        fragment.getNavigator().showLokerScan();
    }
}
