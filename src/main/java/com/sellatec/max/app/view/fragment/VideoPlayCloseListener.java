/*
 * Closes the video player on a tap by finishing the fragment's host activity.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class VideoPlayCloseListener implements View.OnClickListener {

	final VideoPlayFragment videoFragment;

	VideoPlayCloseListener(VideoPlayFragment videoFragment) {
		this.videoFragment = videoFragment;
	}

	@Override
	public void onClick(View v) {
		videoFragment.getActivity().finish();
	}
}
