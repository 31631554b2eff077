/*
 * Long clicks are ignored: returning false reports the event as not consumed, so default handling
 * continues.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class ImageDetailNoopLongClickListener implements View.OnLongClickListener {
	final ImageDetailFragment fragment;

	ImageDetailNoopLongClickListener(final ImageDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}
}
