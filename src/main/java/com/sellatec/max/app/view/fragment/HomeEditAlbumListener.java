/*
 * Choosing the album entry in the home-edit sheet calls the navigator's pickMedia with this
 * fragment and the value 1; the position is not read.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.view.widget.SheetItemListener;

class HomeEditAlbumListener implements SheetItemListener {
	final HomeEditFragment fragment;

	HomeEditAlbumListener(final HomeEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(int position) {
		fragment.getNavigator().pickMedia(fragment, 1);
	}
}
