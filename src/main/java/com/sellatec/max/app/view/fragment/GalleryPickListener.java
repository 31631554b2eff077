/*
 * Sheet item handler that opens the media picker through the fragment's navigator with 1 as its
 * argument; the clicked item index is ignored.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.view.widget.SheetItemListener;

class GalleryPickListener implements SheetItemListener {

    final ChatDetailFragment fragment;

    GalleryPickListener(ChatDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int intKey) {
        fragment.getNavigator().pickMedia(fragment, 1);
    }

}
