/*
 * Receives a long-pressed gallery child with its position and id, and returns a boolean.
 */
package com.sellatec.max.app.view.widget;

import android.view.View;

public interface ItemLongClickListener {
	boolean onItemLongClick(EcoGalleryAdapterView<?> parent, View view, int position,long id);
}
