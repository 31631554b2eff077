/*
 * Register button: checks the phone and code fields and, when every check passes, calls the
 * presenter's register and shows the loading dialog. Checks run in order and stop at the first
 * failure: empty phone, then phone format via isMobileNumber, then code format via isPostalCode,
 * each with its own toast.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.EditText;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.ui.callback.UserPresenter;
import com.sellatec.max.app.view.widget.LoadingDialog;

class RegisterSubmitListener implements View.OnClickListener {
    final RegisterCheckCodeFragment fragment;

    RegisterSubmitListener(RegisterCheckCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.phoneEdit = (EditText) fragment.getView().findViewById(
                R.id.register_phone);
        String phone = fragment.phoneEdit.getText().toString();
        // codeEdit is not looked up here, so it must already be set on the fragment.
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
            // Shares the fragment's loadingDialog field with the send-code button, so whichever
            // runs first creates it.
            if (fragment.loadingDialog == null) {
                fragment.loadingDialog =
                        new LoadingDialog(fragment.context);
            }

            UserPresenter presenter =
                    fragment.getPresenter();
            // Arguments go code first, then phone.
            presenter.register(checkCode, phone);

            fragment.loadingDialog.show();
        }
    }
}
