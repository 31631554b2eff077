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

        // The settlement screen is opened before finish(), so it is started from this still-live
        // activity.
        fragment.getNavigator().showIntegralSettle();
        fragment.getActivity().finish();
    }
}
