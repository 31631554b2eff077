/*
 * Dialog button that leaves the exchange form. It lets the fragment prepare to finish first, then
 * finishes the hosting activity.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class IntegralSubmitExitListener implements DialogInterface.OnClickListener {
    final IntegralSubmitFragment fragment;

    IntegralSubmitExitListener(IntegralSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.prepareFinish();
        fragment.getActivity().finish();
    }
}
