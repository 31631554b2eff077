/*
 * Reports the result of setting a new password with an SMS code, started by
 * UserViewCallback.resetPassword, to the set-new-password view as a RESET_NEW_PASSWORD event.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.UpdatePasswordCallback;
import com.sellatec.max.app.view.ui.PasswordEventView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.ui.UserView;

class ResetPasswordUpdateCallback extends UpdatePasswordCallback {
	final UserViewCallback outer;
	
	ResetPasswordUpdateCallback(UserViewCallback outer) {
		this.outer = outer;
	}

	@Override
	public void done(AVException e) {
		UserView ui = outer.presenter.findView(UserQueryType.SET_NEW_PASSWORD_UI);
		if (ui != null && ui instanceof PasswordEventView) {
			// Success, shown by a null exception, is sent as -100; failures pass the service's
			// error code.
			if (e == null) {
				((PasswordEventView) ui).showEvent(UserEventType.RESET_NEW_PASSWORD, -100);
			} else {
				((PasswordEventView) ui).showEvent(UserEventType.RESET_NEW_PASSWORD, e.getCode());
			}
		}
	}
}
