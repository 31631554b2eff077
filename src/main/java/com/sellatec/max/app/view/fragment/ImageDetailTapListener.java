package com.sellatec.max.app.view.fragment;

import android.view.View;

import uk.co.senab.photoview.j;

class ImageDetailTapListener implements j {
	final ImageDetailFragment fragment;

	ImageDetailTapListener(final ImageDetailFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Any call to a closes the hosting activity. The coordinates are ignored.
	 */
	@Override
	public void a(View v, float x, float y) {
		fragment.getActivity().finish();
	}
}
