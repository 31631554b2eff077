/*
 * Notified when a gallery child becomes selected, or when there is no longer any selection.
 */
package com.sellatec.max.app.view.widget;

import android.view.View;

public interface ItemSelectionListener {
	void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id);
	void onNothingSelected(EcoGalleryAdapterView<?> parent);
}
