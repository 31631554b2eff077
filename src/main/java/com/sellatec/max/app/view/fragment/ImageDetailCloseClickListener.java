/*
 * Closes the image detail by finishing the hosting activity; the fragment must still be attached
 * when clicked.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class ImageDetailCloseClickListener implements View.OnClickListener {
	final ImageDetailFragment fragment;

	ImageDetailCloseClickListener(final ImageDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}
