/*
 * Send-code button on the register screen: validates the phone field and, if it passes, asks the
 * presenter to send a code to that number while a loading dialog is shown. An empty phone or one
 * that fails isMobileNumber shows a toast and sends nothing.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.EditText;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.ui.callback.UserPresenter;
import com.sellatec.max.app.view.widget.LoadingDialog;

class RegisterSendCodeListener implements View.OnClickListener {
    final RegisterCheckCodeFragment fragment;

    RegisterSendCodeListener(RegisterCheckCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The phone field is looked up again on every tap and stored on the fragment; getView must
        // not be null, so the fragment's view has to exist.
        fragment.phoneEdit = (EditText) fragment.getView().findViewById(
                R.id.register_phone);
        String phone = fragment.phoneEdit.getText().toString();
        if (phone == null || phone.equals("")) {
            DialogUtils.showToast(fragment.getActivity(),
                    R.string.phone_can_not_null);
        } else if (!ImageUtils.isMobileNumber(phone)) {
            DialogUtils.showToast(fragment.getActivity(),
                    R.string.phone_number_format_error);
        } else {
            // Created on the first valid tap and reused afterwards.
            if (fragment.loadingDialog == null) {
                fragment.loadingDialog = new LoadingDialog(
                        fragment.context);
            }
            UserPresenter presenter = fragment
                    .getPresenter();
            presenter.sendCode(phone);

            fragment.loadingDialog.show();
        }
    }
}
