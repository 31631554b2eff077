/*
 * Tracks which adapter item is selected in a gallery-style ViewGroup and tells a listener when
 * that changes. Subclasses set itemCount, firstPosition and the selection through the
 * package-private setters during layout. Before a layout that follows a data change, they call
 * rememberSyncState and then handleDataChanged, so the next selection is the old one clamped to
 * the new count. After layout, checkSelectionChanged compares against the last reported position
 * and reports through selectionChanged, which holds the report back while dataChanged is still
 * set.
 */
package com.sellatec.max.app.view.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Base of EcoGallery: a ViewGroup whose children show the items of an Adapter, one of them
 * selected. It keeps the selection in step with the adapter's data (through AdapterDataObserver)
 * and reports changes of it to an ItemSelectionListener.
 */
public abstract class EcoGalleryAdapterView<T extends Adapter> extends ViewGroup {
	/**
	 * Adapter position of the first child.
	 */
	int firstPosition;
	/**
	 * Item count as of the latest layout; handleDataChanged clamps the next selection to it.
	 */
	int itemCount;
	int oldItemCount;
	/**
	 * Set when the adapter's data changed and the next layout has not yet taken it in.
	 */
	boolean dataChanged;
	/**
	 * Set when the next layout should return to syncPosition.
	 */
	boolean needSync;
	private int syncPosition;
	/**
	 * -1 means nothing is selected; the matching row id is Long.MIN_VALUE, which getItemIdAt
	 * returns for that case.
	 */
	int selectedPosition = -1;
	long selectedRowId = Long.MIN_VALUE;
	/**
	 * The selection the next layout should apply; setNextSelectedPositionInt keeps its row id in
	 * step with it.
	 */
	int nextSelectedPosition = -1;
	long nextSelectedRowId = Long.MIN_VALUE;
	/**
	 * Last position passed to the listener; starting at -1 means a first selection of 0 is still
	 * reported.
	 */
	private int oldSelectedPosition = -1;
	private ItemSelectionListener onItemSelectedListener;
	private DeferredLayoutRunnable selectionNotifier;

	public EcoGalleryAdapterView(Context context) {
		super(context);
	}

	public EcoGalleryAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EcoGalleryAdapterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public abstract T getAdapter();

	public abstract void setAdapter(T adapter);

	public void setOnItemSelectedListener(ItemSelectionListener listener) {
		onItemSelectedListener = listener;
	}

	/**
	 * The child showing the selected item, or null when it is not laid out.
	 */
	public View getSelectedView() {
		return getChildAt(selectedPosition - firstPosition);
	}

	void setNextSelectedPositionInt(int position) {
		nextSelectedPosition = position;
		nextSelectedRowId = getItemIdAt(position);
	}

	void setSelectedPositionInt(int position) {
		selectedPosition = position;
		selectedRowId = getItemIdAt(position);
	}

	private long getItemIdAt(int position) {
		T adapter = getAdapter();
		// A negative position or a missing adapter gives Long.MIN_VALUE instead of asking the
		// adapter.
		return adapter == null || position < 0 ? Long.MIN_VALUE : adapter.getItemId(position);
	}

	/**
	 * Only a view with items can take focus.
	 */
	void checkFocus() {
		T adapter = getAdapter();
		setFocusable(adapter != null && adapter.getCount() > 0);
	}

	/**
	 * Remembers the selection, so the layout after a data change returns to it.
	 */
	void rememberSyncState() {
		if (getChildCount() > 0) {
			needSync = true;
			// With no selection, the position of the first shown child is remembered instead; with
			// no children, nothing is remembered and needSync keeps its old value.
			syncPosition = selectedPosition >= 0 ? selectedPosition : firstPosition;
		}
	}

	/**
	 * Takes in a data change before a layout: the next selection becomes the remembered one, kept
	 * within the new item count.
	 */
	void handleDataChanged() {
		int position = needSync ? syncPosition : nextSelectedPosition;
		needSync = false;
		dataChanged = false;
		// Example: with 5 items, a remembered position of 7 becomes 4 and -1 becomes 0; with 0
		// items the result is always -1.
		setNextSelectedPositionInt(itemCount == 0 ? -1 : Math.max(0, Math.min(position, itemCount - 1)));
	}

	/**
	 * Reports the selection when it differs from the one reported last.
	 */
	void checkSelectionChanged() {
		if (selectedPosition != oldSelectedPosition) {
			selectionChanged();
			// Updated only after the report, so a report that was posted still counts as made and
			// is not repeated.
			oldSelectedPosition = selectedPosition;
		}
	}

	/**
	 * While the data is changing the report waits, through DeferredLayoutRunnable, until it is
	 * taken in.
	 */
	void selectionChanged() {
		if (onItemSelectedListener == null) {
			return;
		}
		if (dataChanged) {
			if (selectionNotifier == null) {
				selectionNotifier = new DeferredLayoutRunnable(this);
			}
			// One runnable is built and then reused; posting it puts the report off until after
			// the current call returns.
			post(selectionNotifier);
		} else {
			fireOnSelected();
		}
	}

	void fireOnSelected() {
		if (onItemSelectedListener == null) {
			return;
		}
		if (selectedPosition >= 0) {
			onItemSelectedListener.onItemSelected(this, getSelectedView(), selectedPosition,
					getAdapter().getItemId(selectedPosition));
		} else {
			onItemSelectedListener.onNothingSelected(this);
		}
	}

	/**
	 * Public, so AdapterDataObserver can keep the state across an invalidated data set.
	 */
	@Override
	public Parcelable onSaveInstanceState() {
		return super.onSaveInstanceState();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(state);
	}
}
