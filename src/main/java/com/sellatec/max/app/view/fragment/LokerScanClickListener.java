package com.sellatec.max.app.view.fragment;

import android.content.Intent;
import android.view.View;

import com.sellatec.max.app.view.scanning.ZBarScannerActivityOld;

class LokerScanClickListener implements View.OnClickListener {
    final LokerFragment fragment;

    LokerScanClickListener(LokerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the scan screen. No state is changed before navigating. MainActivity reads the
     * result under request code 1.
     */
    @Override
    public void onClick(View v) {
        fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), ZBarScannerActivityOld.class), 1);
    }
}
