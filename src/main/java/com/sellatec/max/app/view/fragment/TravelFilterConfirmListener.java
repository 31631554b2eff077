package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellatec.max.app.view.ui.callback.CityListHost;

class TravelFilterConfirmListener implements View.OnClickListener {

	final TravelFilterFragment filterFragment;

	TravelFilterConfirmListener(TravelFilterFragment filterFragment) {
		this.filterFragment = filterFragment;
	}

	/**
	 * The host must be a FragmentHost.
	 */
	@Override
	public void onClick(View v) {
		// 获取结果数据，并返回
		((CityListHost) filterFragment.getPresenter()).clearActivityResult();
		// The selection is confirmed before the result intent is built. setResult must come before
		// finish so the caller receives RESULT_OK with the data.
		Intent data = filterFragment.buildResultIntent();
		filterFragment.getActivity().setResult(Activity.RESULT_OK, data);
		filterFragment.getActivity().finish();
	}
}
