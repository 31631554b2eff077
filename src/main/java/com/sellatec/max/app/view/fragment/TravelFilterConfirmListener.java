package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class TravelFilterConfirmListener implements View.OnClickListener {

	final TravelFilterFragment filterFragment;

	TravelFilterConfirmListener(TravelFilterFragment filterFragment) {
		this.filterFragment = filterFragment;
	}

	@Override
	public void onClick(View v) {
		// 获取结果数据，并返回
		filterFragment.getPresenter().clearActivityResult();
		// The cached list is cleared before the result intent is built. setResult must come before
		// finish so the caller receives RESULT_OK with the data.
		Intent data = filterFragment.buildResultIntent();
		filterFragment.getActivity().setResult(Activity.RESULT_OK, data);
		filterFragment.getActivity().finish();
	}
}
