package com.sellatec.max.app.view.fragment;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

class ImageDetailTapListener implements OnPhotoTapListener {
	final ImageDetailFragment fragment;

	ImageDetailTapListener(final ImageDetailFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Any call to onPhotoTap closes the hosting activity. The coordinates are ignored.
	 */
	@Override
	public void onPhotoTap(View v, float x, float y) {
		fragment.getActivity().finish();
	}
}
