package com.sellatec.max.app.view.widget;

import android.view.ContextMenu;
import android.view.View;

/**
 * Extra menu information provided to the
 * {@link android.app.Activity#onContextItemSelected(android.view.MenuItem)} callback when a context menu
 * is created.
 * 
 */
public class AdapterContextMenuInfo implements ContextMenu.ContextMenuInfo {

	/**
	 * All fields are public and mutable, so any holder can change them later.
	 */
	public AdapterContextMenuInfo(View targetView, int position, long id) {
		this.targetView = targetView;
		this.position = position;
		this.id = id;
	}

	/**
	 * The child view for which the context menu is being displayed.
	 */
	public View targetView;
	/**
	 * The position in the adapter for which the context menu is being
	 * displayed.
	 */
	public int position;
	/**
	 * The row id of the item for which the context menu is being displayed.
	 */
	public long id;
}
