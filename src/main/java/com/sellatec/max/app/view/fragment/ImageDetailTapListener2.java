/*
 * Tap handler for the photo in ImageDetailResidFragment: any tap on the photo finishes the hosting
 * activity, closing the viewer.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class ImageDetailTapListener2 implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    final ImageDetailResidFragment fragment;

    ImageDetailTapListener2(ImageDetailResidFragment fragment) {
        this.fragment = fragment;
    }

    // Tap on the image closes the screen
    @Override
    public void onPhotoTap(View view, float x, float y) {
        fragment.getActivity().finish();
    }
}
