/*
 * Reacts to the phone-registered check made when binding a phone: a registered number is reported
 * to the bind-phone view, an unregistered one triggers an SMS code request handled by
 * BindPhoneCodeSendCallback, and a failed check is reported with its own event value.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.view.ui.RegisterView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.ui.UserView;

class BindPhoneCheckCallback implements ApiCallback<Boolean> {
	final UserViewCallback outer;
	final String phone;
	
	BindPhoneCheckCallback(UserViewCallback outer, String phone) {
		this.outer = outer;
		this.phone = phone;
	}

	@Override
	public void onSuccess(Boolean result) {
		// The view is fetched when the answer arrives, so if it is gone or is not a RegisterView
		// the result is dropped.
		UserView ui = outer.presenter.findView(UserQueryType.BIND_PHONE_UI);
		if (ui != null && ui instanceof RegisterView) {
			if (result) {
				((RegisterView) ui).showEvent(UserEventType.IF_HAD_CURRENT_PHONE, 1);
			} else {
				outer.presenter.apiClient.requestSmsCode(phone, new BindPhoneCodeSendCallback(this, ui));
			}
		}
	}

	@Override
	public void onError(Throwable e) {
		UserView ui = outer.presenter.findView(UserQueryType.BIND_PHONE_UI);
		if (ui != null && ui instanceof RegisterView) {
			((RegisterView) ui).showEvent(UserEventType.IF_HAD_CURRENT_PHONE, 2);
		}
	}
}
