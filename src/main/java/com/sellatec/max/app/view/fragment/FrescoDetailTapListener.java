/*
 * Photo-tap handler for the Fresco detail image: any tap on the photo, wherever it lands, finishes
 * the hosting activity and so closes the viewer.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class FrescoDetailTapListener implements me.relex.photodraweeview.OnPhotoTapListener {
    final ImageFrescoDetailFragment fragment;

    FrescoDetailTapListener(ImageFrescoDetailFragment fragment) {
        this.fragment = fragment;
    }

    // Tap on the image closes the screen
    @Override
    public void onPhotoTap(View view, float x, float y) {
        fragment.getActivity().finish();
    }
}
