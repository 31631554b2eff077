/*
 * Validates the phone number and verification code typed into a BindPhoneForCodeFragment and, when
 * both pass, hands them to the fragment's presenter to bind the phone while a loading dialog
 * shows. The checks run in order and stop at the first failure with a toast: empty phone, then
 * phone format, then code format.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.widget.LoadingDialog;

/**
 * 绑定手机号码，
 * 提交验证码
 */
class BindPhoneSubmitListener implements View.OnClickListener {

    final BindPhoneForCodeFragment fragment;

    BindPhoneSubmitListener(BindPhoneForCodeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String phone = fragment.phoneEdit.getText().toString();
        String code = fragment.codeEdit.getText().toString();
        // An empty phone field fails here; a non-empty one still has to pass the format checks
        // below.
        if (phone == null || phone.equals("")) {
            DialogUtils.showToast(fragment.getActivity(), R.string.phone_can_not_null);
            return;
        }
        if (!ImageUtils.isMobileNumber(phone)) {
            DialogUtils.showToast(fragment.getActivity(), R.string.phone_number_format_error);
            return;
        }
        if (!ImageUtils.isPostalCode(code)) {
            DialogUtils.showToast(fragment.getActivity(), R.string.check_code_format_error);
            return;
        }

        // The dialog is created once and kept on the fragment, so later submits reuse the same
        // instance.
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new LoadingDialog(fragment.context);
        }
        fragment.phone = phone;
        fragment.getPresenter().bindPhone(code, phone);
        fragment.loadingDialog.show();
    }
}
