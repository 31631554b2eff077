/*
 * Sheet item handler that opens the media picker, capped at the number of media slots the post
 * still has free.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.view.widget.SheetItemListener;

class DynamicVideoListener implements SheetItemListener {
    final DynamicCreateFragment dynamicFragment;

    DynamicVideoListener(DynamicCreateFragment f) {
        dynamicFragment = f;
    }

    @Override
    public void onItemClick(int position) {
        dynamicFragment.getNavigator().pickMedia(dynamicFragment,
                dynamicFragment.getRemainingMediaCount());
    }
}
