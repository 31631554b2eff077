/*
 * Receives the result of verifying the sign-up SMS code and reports it to the SMS code screen as a
 * VERIFY_CHECK_CODE event, with the same success and error values as the bind-phone verification.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVMobilePhoneVerifyCallback;
import com.sellatec.max.app.view.ui.LoginEventView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.ui.UserView;

class RegisterCodeVerifyCallback extends AVMobilePhoneVerifyCallback {
	final UserViewCallback outer;
	
	RegisterCodeVerifyCallback(UserViewCallback outer) {
		this.outer = outer;
	}

	@Override
	public void done(AVException e) {
		UserView ui = outer.presenter.findView(UserQueryType.REGISTER_SMS_CHECK_CODE_UI);
		if (ui != null && ui instanceof LoginEventView) {
			// A null exception is treated as success and sent as -100.
			if (e == null) {
				((LoginEventView) ui).showEvent(UserEventType.VERIFY_CHECK_CODE, -100);
			} else {
				((LoginEventView) ui).showEvent(UserEventType.VERIFY_CHECK_CODE, e.getCode());
			}
		}
	}
}
