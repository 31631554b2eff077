/*
 * Receives the SMS code verification result for phone binding from AVOSCloud and reports it to the
 * bind-phone view as a VERIFY_CHECK_CODE event.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVMobilePhoneVerifyCallback;
import com.sellatec.max.app.view.ui.RegisterView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.ui.UserView;

class BindPhoneCodeVerifyCallback extends AVMobilePhoneVerifyCallback {
	final UserViewCallback outer;
	
	BindPhoneCodeVerifyCallback(UserViewCallback outer) {
		this.outer = outer;
	}

	@Override
	public void done(AVException e) {
		UserView ui = outer.presenter.findView(UserQueryType.BIND_PHONE_UI);
		if (ui != null && ui instanceof RegisterView) {
			// A null exception is treated as success and sent as -100; otherwise the service's
			// error code is passed on.
			if (e == null) {
				((RegisterView) ui).showEvent(UserEventType.VERIFY_CHECK_CODE, -100);
			} else {
				((RegisterView) ui).showEvent(UserEventType.VERIFY_CHECK_CODE, e.getCode());
			}
		}
	}
}
