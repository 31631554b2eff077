/*
 * First step of sign-up by phone: takes the phone-registered check result for the SMS code screen,
 * reports an already registered number, otherwise requests an SMS code whose result
 * RegisterCheckCodeSendCallback shows, and reports a failed check with its own event value.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.view.ui.LoginEventView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.ui.UserView;

class PhoneRegisteredCheckCallback implements ApiCallback<Boolean> {
	final UserViewCallback outer;
	final String phone;
	
	PhoneRegisteredCheckCallback(UserViewCallback outer, String phone) {
		this.outer = outer;
		this.phone = phone;
	}
	
	@Override
	public void onSuccess(Boolean result) {
		UserView ui = outer.presenter.findView(UserQueryType.REGISTER_SMS_CHECK_CODE_UI);
		if (ui != null && ui instanceof LoginEventView) {
			if (result) {
				((LoginEventView) ui).showEvent(UserEventType.IF_PHONE_REGISTERED, 1);
			} else {
				// The view already checked here is passed along, so the send callback can post to
				// it without another lookup.
				outer.presenter.apiClient.requestSmsCode(phone, new RegisterCheckCodeSendCallback(this, ui));
			}
		}
	}

	@Override
	public void onError(Throwable e) {
		UserView ui = outer.presenter.findView(UserQueryType.REGISTER_SMS_CHECK_CODE_UI);
		if (ui != null && ui instanceof LoginEventView) {
			((LoginEventView) ui).showEvent(UserEventType.IF_PHONE_REGISTERED, 2);
		}
	}
}
