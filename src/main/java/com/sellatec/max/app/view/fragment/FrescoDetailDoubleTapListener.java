/*
 * A tap handler for the fragment's PhotoDraweeView, which is read from the fragment on each event.
 */
package com.sellatec.max.app.view.fragment;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Used by ImageFrescoDetailFragment. Double tap steps the zoom through the medium, maximum and
 * minimum scales around the tapped point; a single tap on the picture goes to its photo tap
 * listener.
 */
class FrescoDetailDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    final ImageFrescoDetailFragment fragment;

    FrescoDetailDoubleTapListener(ImageFrescoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        PhotoDraweeView photoView = fragment.photoView;
        RectF rect = photoView.getDisplayRect();
        if (photoView.getOnPhotoTapListener() != null && rect.contains(e.getX(), e.getY())) {
            // The coordinates are given as fractions of the displayed picture: if the picture
            // starts at left 100 and is 400 wide, a tap at x 300 gives (300 - 100) / 400 = 0.5.
            photoView.getOnPhotoTapListener().onPhotoTap(photoView, (e.getX() - rect.left) / rect.width(),
                    (e.getY() - rect.top) / rect.height());
        }
        // The single tap is reported as handled even when it falls outside the picture.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        PhotoDraweeView photoView = fragment.photoView;
        float scale = photoView.getScale();
        // With minimum, medium and maximum scales of 1, 2 and 3, a double tap at scale 1 zooms to
        // 2, at 2.5 zooms to 3, and at 3 goes back to 1.
        if (scale < photoView.getMediumScale()) {
            photoView.setScale(photoView.getMediumScale(), e.getX(), e.getY(), true);
        } else if (scale < photoView.getMaximumScale()) {
            photoView.setScale(photoView.getMaximumScale(), e.getX(), e.getY(), true);
        } else {
            photoView.setScale(photoView.getMinimumScale(), e.getX(), e.getY(), true);
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
