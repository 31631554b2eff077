/*
 * Tells the home edit view whether the avatar upload started in UserViewCallback.uploadAvatar
 * succeeded or failed.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.AVException;
import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.view.ui.EditUserView;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.ui.UserView;

class HomeEditUploadCallback implements ApiCallback<Boolean> {
	final UserViewCallback outer;

	HomeEditUploadCallback(UserViewCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onSuccess(Boolean result) {
		UserView ui = outer.presenter.findView(UserQueryType.HOME_EDIT_UI);
		if (ui != null && ui instanceof EditUserView) {
			((EditUserView) ui).onAvatarUploaded();
		}
	}

	@Override
	public void onError(Throwable e) {
		UserView ui = outer.presenter.findView(UserQueryType.HOME_EDIT_UI);
		// Failures that are not an AVException carry no code and are not shown; a missing view or
		// one of another type also drops the result.
		if (ui != null && ui instanceof EditUserView && e instanceof AVException) {
			((EditUserView) ui).onAvatarUploadFailed(((AVException) e).getCode());
		}
	}
}
