package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class IntegralSubmitConfirmListener implements DialogInterface.OnClickListener {
    final IntegralSubmitFragment fragment;

    IntegralSubmitConfirmListener(IntegralSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.prepareFinish();

        // The earn-points screen is opened before finish(), so it is started from this still-live
        // activity.
        fragment.getNavigator().openEarnIntegral();
        fragment.getActivity().finish();
    }
}
