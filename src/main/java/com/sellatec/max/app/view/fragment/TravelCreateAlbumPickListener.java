/*
 * Sheet item that asks the navigator to pick a picture template for the travel create fragment;
 * the tapped position is not read.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.view.widget.SheetItemListener;

class TravelCreateAlbumPickListener implements SheetItemListener {

    final TravelCreateFragment fragment;

    TravelCreateAlbumPickListener(TravelCreateFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(int position) {
        fragment.getNavigator().pickPicTemplate(fragment);
    }
}
