/*
 * Reports the outcome of the phone-binding SMS code request to the view handed over by
 * BindPhoneCheckCallback, passing -100 on success and the AVException code on failure.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.AVException;
import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.view.ui.RegisterView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserView;

class BindPhoneCodeSendCallback implements ApiCallback<Boolean> {
	final BindPhoneCheckCallback outer;
	/**
	 * Holds the view from the check step instead of looking it up again; the RegisterView casts
	 * rely on the check made there.
	 */
	final UserView ui;
	
	BindPhoneCodeSendCallback(BindPhoneCheckCallback outer, UserView ui) {
		this.outer = outer;
		this.ui = ui;
	}
	
	@Override
	public void onSuccess(Boolean result) {
		((RegisterView) ui).showEvent(UserEventType.GET_CHECK_CODE, -100);
	}

	@Override
	public void onError(Throwable e) {
		((RegisterView) ui).showEvent(UserEventType.GET_CHECK_CODE,
				((AVException) e).getCode());
	}
}
