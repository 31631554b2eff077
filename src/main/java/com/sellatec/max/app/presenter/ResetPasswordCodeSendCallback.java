/*
 * Shows the result of requesting a password-reset SMS code as a RESET_PASS_CHECK_CODE event on the
 * reset-password view found by ResetPasswordPhoneCheckCallback, with -100 on success and the
 * AVException code on failure.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.AVException;
import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.view.ui.RegisterEventView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserView;

class ResetPasswordCodeSendCallback implements ApiCallback<Boolean> {
	final ResetPasswordPhoneCheckCallback outer;
	final UserView ui;

	ResetPasswordCodeSendCallback(ResetPasswordPhoneCheckCallback outer, UserView ui) {
		this.outer = outer;
		this.ui = ui;
	}

	@Override
	public void onSuccess(Boolean result) {
		((RegisterEventView) ui).showEvent(UserEventType.RESET_PASS_CHECK_CODE, -100);
	}

	@Override
	public void onError(Throwable e) {
		((RegisterEventView) ui).showEvent(UserEventType.RESET_PASS_CHECK_CODE,
				((AVException) e).getCode());
	}
}
