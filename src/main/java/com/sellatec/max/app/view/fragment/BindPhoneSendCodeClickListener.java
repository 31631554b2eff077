/*
 * Checks the phone number typed into the bind-phone fragment. Only when it is non-empty and passes
 * the mobile-number check does it ask the presenter to send a verification code and show a loading
 * dialog kept on the fragment.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.widget.LoadingDialog;

class BindPhoneSendCodeClickListener implements View.OnClickListener {
	final BindPhoneForCodeFragment fragment;

	BindPhoneSendCodeClickListener(final BindPhoneForCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String phone = fragment.phoneEdit.getText().toString();
		// Empty input shows the "cannot be empty" toast and sends nothing.
		if (phone == null || phone.equals("")) {
			DialogUtils.showToast(fragment.getActivity(), R.string.phone_can_not_null);
		} else {
			if (!ImageUtils.isMobileNumber(phone)) {
				DialogUtils.showToast(fragment.getActivity(), R.string.phone_number_format_error);
			} else {
				// The dialog is built on the first valid click and reused by later clicks.
				if (fragment.loadingDialog == null)
					fragment.loadingDialog = new LoadingDialog(fragment.context);

				fragment.getPresenter().sendVerifyCode(phone);
				fragment.loadingDialog.show();
			}
		}
	}
}
