/*
 * Stores the result of a location request made by UserPresenter in userState under the index given
 * at creation.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.util.AddressCallback;
import com.sellatec.max.app.util.AddressInfo;
import com.sellatec.max.app.util.LogUtils;

class UserLocationCallback implements AddressCallback {
	final UserPresenter presenter;
	final int index;
	
	UserLocationCallback(UserPresenter presenter, int index) {
		this.presenter = presenter;
		this.index = index;
	}
	
	/**
	 * Failure is only logged; the stored location stays as it was.
	 */
	@Override
	public void onFailure() {
		LogUtils.logError("fetchLocation error in user presenter");
	}

	@Override
	public void onSuccess(AddressInfo location) {
		// The location is only stored; nothing else is called here.
		presenter.userState.setLocation(index, location);
	}
}
