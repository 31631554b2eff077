/*
 * Shows the sign-up SMS code request result on the view passed in by PhoneRegisteredCheckCallback:
 * -100 on success, the AVException code on failure.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.AVException;
import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.view.ui.LoginEventView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserView;

class RegisterCheckCodeSendCallback implements ApiCallback<Boolean> {
	final PhoneRegisteredCheckCallback outer;
	final UserView ui;
	
	RegisterCheckCodeSendCallback(PhoneRegisteredCheckCallback outer, UserView ui) {
		this.outer = outer;
		this.ui = ui;
	}

	@Override
	public void onSuccess(Boolean result) {
		((LoginEventView) ui).showEvent(UserEventType.GET_CHECK_CODE, -100);
	}

	@Override
	public void onError(Throwable e) {
		((LoginEventView) ui).showEvent(UserEventType.GET_CHECK_CODE,
				((AVException) e).getCode());
	}
}
