/*
 * Carries the page index of a location request made by TravelPresenter so the result lands in the
 * matching slot of travelState.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.util.AddressCallback;
import com.sellatec.max.app.util.AddressInfo;

// 出行页面的定位回调：成功时保存位置并加载对应页
class TravelLocationCallback implements AddressCallback {
	final TravelPresenter presenter;
	final int index;
	
	TravelLocationCallback(TravelPresenter presenter, int index) {
		this.presenter = presenter;
		this.index = index;
	}
	
	@Override
	public void onFailure() {
		// Without a location the page is not loaded; the list for this index is refreshed instead.
		presenter.refreshTravelList(index);
	}

	@Override
	public void onSuccess(AddressInfo location) {
		presenter.travelState.setLocation(index, location);
		presenter.loadTravelPage(index);
	}
}
