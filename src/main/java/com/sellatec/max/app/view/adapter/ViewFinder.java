/*
 * Caches a row's child views in a SparseArray kept as the row's tag, so lookups on recycled rows
 * skip findViewById. Callers must not use the row's tag for anything else, and asking for the
 * wrong view type throws ClassCastException at the caller.
 */
package com.sellatec.max.app.view.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
	
	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(View view, int viewId) {
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if(viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}
		
		View childView = viewHolder.get(viewId);
		
		if(childView == null) {
			childView = view.findViewById(viewId);
			viewHolder.put(viewId, childView);
		}
		
		return (T) childView;
	}
}
