/*
 * Submit button of the points exchange form. When the fragment yields submit info, it hands that
 * info to the presenter and shows a loading dialog; with no info, the tap does nothing.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.view.widget.LoadingDialog;

class IntegralSubmitPickListener implements View.OnClickListener {
    final IntegralSubmitFragment fragment;

    IntegralSubmitPickListener(IntegralSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getSubmitInfo() != null) {
            // The loading dialog is created lazily once and then reused.
            if (fragment.loadingDialog == null) {
                fragment.loadingDialog = new LoadingDialog(fragment.context);
            }
            fragment.getPresenter().submitIntegral(fragment.getSubmitInfo());
            fragment.loadingDialog.show();
        }
    }
}
