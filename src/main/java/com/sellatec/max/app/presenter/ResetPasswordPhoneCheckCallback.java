/*
 * First step of a password reset, where the phone-registered check decides the path. Unlike
 * sign-up, a registered number is what allows a code to be requested, so the branches are
 * reversed; an unknown number and a failed check are reported with distinct event values.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.view.ui.RegisterEventView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.ui.UserView;

class ResetPasswordPhoneCheckCallback implements ApiCallback<Boolean> {
	final UserViewCallback outer;
	final String phone;

	ResetPasswordPhoneCheckCallback(UserViewCallback outer, String phone) {
		this.outer = outer;
		this.phone = phone;
	}

	@Override
	public void onSuccess(Boolean result) {
		UserView ui = outer.presenter.findView(UserQueryType.RESET_PASSWORD_UI);
		if (ui != null && ui instanceof RegisterEventView) {
			// true means the number has an account, so the reset SMS code is requested for it.
			if (result) {
				outer.presenter.apiClient.requestPasswordResetSmsCode(phone, new ResetPasswordCodeSendCallback(this, ui));
			} else {
				((RegisterEventView) ui).showEvent(UserEventType.IF_PHONE_REGISTERED, 0);
			}
		}
	}

	@Override
	public void onError(Throwable e) {
		UserView ui = outer.presenter.findView(UserQueryType.RESET_PASSWORD_UI);
		if (ui != null && ui instanceof RegisterEventView) {
			((RegisterEventView) ui).showEvent(UserEventType.IF_PHONE_REGISTERED, 2);
		}
	}
}
