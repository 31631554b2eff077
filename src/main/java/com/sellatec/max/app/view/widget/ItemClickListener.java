/*
 * Receives a clicked gallery child with its adapter position and id.
 */
package com.sellatec.max.app.view.widget;

import android.view.View;

public interface ItemClickListener {
	void onItemClick(EcoGalleryAdapterView<?> parent, View view, int position, long id);
}
