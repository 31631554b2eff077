package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.EditText;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;

/**
 * Submits the reset code. It checks, in order: phone not empty, phone format, then code format.
 */
class ResetSubmitListener implements View.OnClickListener {
    final ResetPasswordFragment fragment;

    ResetSubmitListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.phoneEdit = (EditText) fragment.getView().findViewById(
                R.id.reset_phone_edit_text);
        String phone = fragment.phoneEdit.getText().toString();
        // Both fields are looked up again on each tap, so the fragment's view must exist.
        fragment.codeEdit = (EditText) fragment.getView().findViewById(
                R.id.reset_check_code);
        String checkCode = fragment.codeEdit.getText().toString();
        if (phone == null || phone.equals("")) {
            DialogUtils.showToast(fragment.getActivity(),
                    R.string.phone_can_not_null);
        } else if (!ImageUtils.isMobileNumber(phone)) {
            DialogUtils.showToast(fragment.getActivity(),
                    R.string.phone_number_format_error);
        } else if (!ImageUtils.isPostalCode(checkCode)) {
            DialogUtils.showToast(fragment.getActivity(),
                    R.string.check_code_format_error);
        } else {
            // No loading dialog is shown here; the code is checked when the new password is set.
            fragment.getNavigator().openSetNewPassword(checkCode);
        }
    }
}
