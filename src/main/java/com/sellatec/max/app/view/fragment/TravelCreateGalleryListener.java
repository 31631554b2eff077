/*
 * Sheet item that opens the media picker with a count of one, unlike the list variant, which
 * passes the remaining photo count.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.view.widget.SheetItemListener;

class TravelCreateGalleryListener implements SheetItemListener {

    final TravelCreateFragment fragment;

    TravelCreateGalleryListener(TravelCreateFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(int position) {
        fragment.getNavigator().pickMedia(fragment, 1);
    }
}
