/*
 * Turns selection-changed notifications back on for the gallery, then reports the current
 * selection change at once.
 */
package com.sellatec.max.app.view.widget;

class GalleryResetRunnable implements Runnable {
	final EcoGallery gallery;
	
	GalleryResetRunnable(EcoGallery gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public void run() {
		gallery.suppressSelectionChanged = false;
		gallery.selectionChanged();
	}
}
