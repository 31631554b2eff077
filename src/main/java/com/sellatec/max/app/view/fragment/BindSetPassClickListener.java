/*
 * Handles the submit tap on the set-password step of phone binding. An empty password only raises
 * a toast; otherwise the fragment's presenter is asked to bind the fragment's phone with that
 * password and a loading dialog is shown.
 */
package com.sellatec.max.app.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.widget.LoadingDialog;

class BindSetPassClickListener implements View.OnClickListener {
    final BindSetPassFragment fragment;

    BindSetPassClickListener(BindSetPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String password = fragment.passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            DialogUtils.showToast(fragment.getActivity(), R.string.password_can_not_null);
        } else {
            // The dialog is built once on first use and is reused on later taps.
            if (fragment.loadingDialog == null) {
                fragment.loadingDialog = new LoadingDialog(fragment.context);
            }

            fragment.getPresenter().bindPhoneWithPassword(fragment.phone, password);

            fragment.loadingDialog.show();
        }
    }
}
