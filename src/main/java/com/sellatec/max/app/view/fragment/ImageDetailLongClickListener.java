/*
 * A long press offers a save dialog for the fragment's imageUrl. Returning false leaves the event
 * unconsumed, so other long-click handling may still run.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class ImageDetailLongClickListener implements View.OnLongClickListener {
	final ImageDetailFragment fragment;

	ImageDetailLongClickListener(final ImageDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View v) {
		fragment.showSaveDialog(fragment.imageUrl);
		return false;
	}
}
