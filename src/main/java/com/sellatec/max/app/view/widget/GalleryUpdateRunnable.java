/*
 * Runnable wrapper that calls the gallery's update method when it runs.
 */
package com.sellatec.max.app.view.widget;

class GalleryUpdateRunnable implements Runnable {
	final EcoGallery gallery;
	
	GalleryUpdateRunnable(EcoGallery gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public void run() {
		gallery.update();
	}
}
