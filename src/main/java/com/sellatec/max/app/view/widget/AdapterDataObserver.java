/*
 * Keeps an EcoGalleryAdapterView's cached item counts and selection in step with its adapter
 * through DataSetObserver callbacks. Both callbacks mark the data as changed, record the previous
 * count, then call checkFocus and requestLayout so the next layout pass rebuilds children. On
 * invalidation, a view whose adapter has stable ids saves its instance state here. The next change
 * that takes the count from zero to above zero restores that state instead of calling
 * rememberSyncState.
 */
package com.sellatec.max.app.view.widget;

import android.database.DataSetObserver;
import android.os.Parcelable;

class AdapterDataObserver extends DataSetObserver {
	final EcoGalleryAdapterView adapterView;
    /**
     * Set only by onInvalidated and cleared once it has been restored.
     */
    private Parcelable savedState = null;
    
    AdapterDataObserver(EcoGalleryAdapterView adapterView) {
    	this.adapterView = adapterView;
    }
    
    @Override
    public void onChanged() {
        adapterView.dataChanged = true;
        adapterView.oldItemCount = adapterView.itemCount;
        adapterView.itemCount = adapterView.getAdapter().getCount();

        if (adapterView.getAdapter().hasStableIds() && savedState != null &&
                adapterView.oldItemCount == 0 && adapterView.itemCount > 0) {
            adapterView.onRestoreInstanceState(savedState);
            savedState = null;
        } else {
            adapterView.rememberSyncState();
        }
        
        adapterView.checkFocus();
        adapterView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        adapterView.dataChanged = true;
        
        if (adapterView.getAdapter().hasStableIds()) {
            savedState = adapterView.onSaveInstanceState();
        }
        
        // Data is invalid so we should reset our state
        adapterView.oldItemCount = adapterView.itemCount;
        adapterView.itemCount = 0;
        adapterView.selectedPosition = -1;
        adapterView.selectedRowId = Long.MIN_VALUE;
        adapterView.nextSelectedPosition = -1;
        adapterView.nextSelectedRowId = Long.MIN_VALUE;
        adapterView.needSync = false;

        adapterView.checkFocus();
        adapterView.requestLayout();
    }
}
