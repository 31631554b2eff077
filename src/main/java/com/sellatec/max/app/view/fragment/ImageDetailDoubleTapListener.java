/*
 * Adds no behaviour of its own: every tap is handled by DefaultOnDoubleTapListener on the given
 * PhotoViewAttacher, and the fragment is only kept in a field.
 */
package com.sellatec.max.app.view.fragment;

import uk.co.senab.photoview.DefaultOnDoubleTapListener;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Double tap steps the zoom through the medium, maximum and minimum scales; a single tap still
 * reaches the photo tap listener.
 */
class ImageDetailDoubleTapListener extends DefaultOnDoubleTapListener {
	final ImageDetailFragment fragment;

	ImageDetailDoubleTapListener(final ImageDetailFragment fragment, PhotoViewAttacher photoView) {
		super(photoView);
		this.fragment = fragment;
	}
}
