package com.sellatec.max.app.view.fragment;

import android.graphics.Bitmap;

/**
 * Copies the decoded bitmap reference onto the fragment, where FrescoImageSaver reads it. The
 * image itself is not changed.
 */
class CopyPostprocessor extends com.facebook.imagepipeline.request.BasePostprocessor {
    final ImageFrescoDetailFragment fragment;

    CopyPostprocessor(ImageFrescoDetailFragment fragment) {
        this.fragment = fragment;
    }

    // Postprocessor name
    @Override
    public String getName() {
        return "copyPostprocessor";
    }

    // Keeps the decoded bitmap so it can be saved later
    @Override
    public void process(Bitmap sourceBitmap) {
        fragment.bitmap = sourceBitmap;
    }
}
