package com.sellatec.max.app.view.widget;

/**
 * Reposts itself while dataChanged is set. If the adapter becomes null, it stops silently without
 * firing.
 */
class DeferredLayoutRunnable implements Runnable {
	final EcoGalleryAdapterView adapterView;
	
	DeferredLayoutRunnable(EcoGalleryAdapterView adapterView) {
		this.adapterView = adapterView;
	}
	
	@Override
	public void run() {
		if (adapterView.dataChanged) {
			// data still changing: try again later while an adapter is set
			if (adapterView.getAdapter() != null) {
				adapterView.post(this);
			}
		} else {
			adapterView.fireOnSelected();
		}
	}
}
