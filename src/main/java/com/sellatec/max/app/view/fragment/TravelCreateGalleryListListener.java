/*
 * Sheet item that opens the media picker with request code 15. It passes getRemainingPhotoCount()
 * as the count, so the limit follows the photos already held.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.view.widget.SheetItemListener;

class TravelCreateGalleryListListener implements SheetItemListener {

    final TravelCreateFragment fragment;

    TravelCreateGalleryListListener(TravelCreateFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(int position) {
        fragment.getNavigator().pickMediaWithRequestCode(fragment, fragment.getRemainingPhotoCount(), 15);
    }
}
