/*
 * Shows the stored code in a confirm dialog with an empty title; its button, handled by
 * CodeDialogDismissListener, just closes it.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.util.DialogUtils;

class LokerEarnCodeClickListener implements View.OnClickListener {
    final LokerEarnIntegralFragment fragment;
    final String code;

    LokerEarnCodeClickListener(LokerEarnIntegralFragment fragment, String code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showConfirmDialog(fragment.context, "", code, new CodeDialogDismissListener(this));
    }
}
