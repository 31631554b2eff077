/*
 * Keeps only the children that fit across the width. update builds them outward from the next
 * selected position, and trackMotionScroll shifts them, drops those that left the view and adds
 * those that came in. firstPosition is the adapter position of child 0, so child i is item
 * firstPosition + i, and every add or removal keeps that true. Drags move the children directly,
 * flings go to FlingRunnable, and on release scrollIntoSlots centres the selected child.
 */
package com.sellatec.max.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SpinnerAdapter;

/**
 * Horizontal strip of items with the selected one in the middle. Dragging or flinging scrolls it;
 * when the movement ends the item nearest the middle snaps into place and becomes the selection.
 * During a fling the selection is reported only once it ends.
 */
public class EcoGallery extends EcoGalleryAdapterView<SpinnerAdapter> implements GestureDetector.OnGestureListener {
	/**
	 * A drag that has not turned into a fling after this many milliseconds reports the selection
	 * as it goes.
	 */
	private static final int SCROLL_TO_FLING_TIMEOUT = 250;

	private SpinnerAdapter adapter;
	/**
	 * Registered on the current adapter and unregistered before that adapter is replaced, so an
	 * old adapter stops calling back.
	 */
	private AdapterDataObserver dataObserver;
	private int spacing;
	/**
	 * Both specs are kept from the last onMeasure, because addChild measures children during
	 * layout, outside onMeasure.
	 */
	private int heightMeasureSpec;
	private int widthMeasureSpec;
	/**
	 * Duration of the snap scroll, in milliseconds.
	 */
	int animationDuration = 400;
	/**
	 * Adapter position of the child the latest fling step moved from.
	 */
	int motionPosition;
	/**
	 * Set when trackMotionScroll had to cut a move short because an end item reached the middle.
	 */
	boolean shouldStopFling;
	/**
	 * While true, selectionChanged reports nothing; scrollIntoSlots clears it and makes one report
	 * once the selected child is centred.
	 */
	boolean suppressSelectionChanged;
	/**
	 * True from onDown until the first onScroll, so each drag posts the reset timer once.
	 */
	private boolean firstScroll;
	private final FlingRunnable flingRunnable;
	private final GalleryResetRunnable resetRunnable = new GalleryResetRunnable(this);
	private final GestureDetector gestureDetector;

	public EcoGallery(Context context) {
		this(context, null);
	}

	public EcoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		flingRunnable = new FlingRunnable(this);
		gestureDetector = new GestureDetector(context, this);
		// With long press off, holding a finger still before dragging does not stop the detector
		// from sending scroll events.
		gestureDetector.setIsLongpressEnabled(false);
	}

	@Override
	public SpinnerAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		oldItemCount = itemCount;
		itemCount = adapter == null ? 0 : adapter.getCount();
		if (adapter != null) {
			dataObserver = new AdapterDataObserver(this);
			adapter.registerDataSetObserver(dataObserver);
		}
		// A missing or empty adapter leaves no selection (-1); otherwise the first item is
		// selected at the next layout.
		setNextSelectedPositionInt(itemCount > 0 ? 0 : -1);
		checkFocus();
		requestLayout();
	}

	/**
	 * Takes effect in a layout run from the message queue, after the caller's other settings.
	 */
	public void setSelection(int position) {
		setNextSelectedPositionInt(position);
		post(new GalleryUpdateRunnable(this));
	}

	/**
	 * Space between items, in pixels.
	 */
	public void setSpacing(int spacing) {
		this.spacing = spacing;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.widthMeasureSpec = widthMeasureSpec;
		this.heightMeasureSpec = heightMeasureSpec;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		update();
	}

	/**
	 * Lays the children out again around the next selection, which becomes the selection.
	 */
	void update() {
		// With no width there is no middle to centre on; the next layout tries again.
		if (getWidth() == 0) {
			return;
		}
		if (dataChanged) {
			handleDataChanged();
		}
		// Children are rebuilt from scratch; addChild asks the adapter for a new view every time.
		removeAllViewsInLayout();
		if (itemCount == 0 || nextSelectedPosition < 0) {
			setSelectedPositionInt(-1);
			checkSelectionChanged();
			return;
		}
		// The next position is clamped to the last item: 12 with 5 items becomes 4.
		int position = Math.min(nextSelectedPosition, itemCount - 1);
		setSelectedPositionInt(position);
		firstPosition = position;
		View selected = addChild(position, 0, 0);
		// Moves the child's centre onto the gallery's centre. With width 300, no padding and a 100
		// px child at left 0, the offset is 150 - 50 = 100.
		selected.offsetLeftAndRight(getCenterOfGallery() - getCenterOfView(selected));
		fillToGalleryLeft();
		fillToGalleryRight();
		selected.setSelected(true);
		checkSelectionChanged();
		invalidate();
	}

	/**
	 * Adds the view of the item at position as child index, with its left edge at left.
	 */
	private View addChild(int position, int index, int left) {
		View child = adapter.getView(position, null, this);
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = generateDefaultLayoutParams();
		}
		addViewInLayout(child, index, params, true);
		// Width is measured with no padding taken off, height with the vertical padding taken off.
		child.measure(getChildMeasureSpec(widthMeasureSpec, 0, params.width),
				getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height));
		int width = child.getMeasuredWidth();
		int height = child.getMeasuredHeight();
		// Centres the child vertically inside the padding: height 200, padding 10 and 10, and a
		// child of 80 give top 10 + (200 - 20 - 80) / 2 = 60.
		int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
		child.layout(left, top, left + width, top + height);
		return child;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	private void fillToGalleryLeft() {
		int right = getChildAt(0).getLeft() - spacing;
		int position = firstPosition - 1;
		while (right > getPaddingLeft() && position >= 0) {
			View child = addChild(position, 0, right);
			// The child is laid out with its left edge at right, then shifted by its own width so
			// that its right edge sits there instead.
			child.offsetLeftAndRight(-child.getWidth());
			firstPosition = position;
			right = child.getLeft() - spacing;
			position--;
		}
	}

	private void fillToGalleryRight() {
		int count = getChildCount();
		int left = getChildAt(count - 1).getRight() + spacing;
		int position = firstPosition + count;
		while (left < getWidth() - getPaddingRight() && position < itemCount) {
			View child = addChild(position, -1, left);
			left = child.getRight() + spacing;
			position++;
		}
	}

	/**
	 * Moves every child by deltaX pixels (positive is to the right), stopping where the first or
	 * last item reaches the middle, then swaps children that left the view for ones that entered
	 * it and selects the child in the middle.
	 */
	void trackMotionScroll(int deltaX) {
		if (getChildCount() == 0) {
			return;
		}
		boolean toLeft = deltaX < 0;
		int limitedDeltaX = getLimitedMotionScrollAmount(toLeft, deltaX);
		if (limitedDeltaX != deltaX) {
			// An end item reached the middle: the fling stops and snaps.
			shouldStopFling = true;
		}
		for (int i = getChildCount() - 1; i >= 0; i--) {
			getChildAt(i).offsetLeftAndRight(limitedDeltaX);
		}
		// Detaching before filling lets the fill start from the edges that remain after the move.
		detachOffScreenChildren(toLeft);
		if (toLeft) {
			fillToGalleryRight();
		} else {
			fillToGalleryLeft();
		}
		setSelectionToCenterChild();
		invalidate();
	}

	private int getLimitedMotionScrollAmount(boolean toLeft, int deltaX) {
		// Picks the last item when moving left and the first when moving right. getChildAt gives
		// null when that item has no child, and the move is then not limited.
		View extremeChild = getChildAt((toLeft ? itemCount - 1 : 0) - firstPosition);
		if (extremeChild == null) {
			return deltaX;
		}
		int centerDifference = getCenterOfGallery() - getCenterOfView(extremeChild);
		// Take a move left of 50 with the last item 30 px right of the middle: centerDifference is
		// -30, so the move becomes max(-30, -50) = -30. If that item is already at or left of the
		// middle, the result is 0.
		return toLeft ? Math.max(Math.min(centerDifference, 0), deltaX) : Math.min(Math.max(centerDifference, 0), deltaX);
	}

	private void detachOffScreenChildren(boolean toLeft) {
		int count = getChildCount();
		if (toLeft) {
			int gone = 0;
			// Both branches keep at least one child, so the fills and setSelectionToCenterChild
			// always have one to work from.
			while (gone < count - 1 && getChildAt(gone).getRight() < getPaddingLeft()) {
				gone++;
			}
			removeViewsInLayout(0, gone);
			// Removing children from the start shifts every index, so firstPosition moves with
			// them; removing from the end needs no change.
			firstPosition += gone;
		} else {
			int start = count;
			while (start > 1 && getChildAt(start - 1).getLeft() > getWidth() - getPaddingRight()) {
				start--;
			}
			removeViewsInLayout(start, count - start);
		}
	}

	private void setSelectionToCenterChild() {
		int center = getCenterOfGallery();
		int closest = 0;
		int closestDistance = Integer.MAX_VALUE;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.setSelected(false);
			int distance = Math.abs(getCenterOfView(child) - center);
			// Strict less-than gives ties to the leftmost child.
			if (distance < closestDistance) {
				closestDistance = distance;
				closest = i;
			}
		}
		getChildAt(closest).setSelected(true);
		int position = firstPosition + closest;
		if (position != selectedPosition) {
			setSelectedPositionInt(position);
			// Both positions are set, so a later update keeps this item.
			setNextSelectedPositionInt(position);
			checkSelectionChanged();
		}
	}

	/**
	 * Scrolls the selected child into the middle, or ends the movement if it is there.
	 */
	void scrollIntoSlots() {
		View selected = getSelectedView();
		if (selected == null) {
			return;
		}
		int scrollAmount = getCenterOfGallery() - getCenterOfView(selected);
		if (scrollAmount != 0) {
			// The snap is handed to FlingRunnable as a distance in pixels.
			flingRunnable.scrollBy(scrollAmount);
		} else if (suppressSelectionChanged) {
			// When the child is already centred, the report held back during the fling is made
			// now, once.
			suppressSelectionChanged = false;
			super.selectionChanged();
		}
	}

	@Override
	void selectionChanged() {
		if (!suppressSelectionChanged) {
			super.selectionChanged();
		}
	}

	private int getCenterOfGallery() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
	}

	private static int getCenterOfView(View view) {
		return view.getLeft() + view.getWidth() / 2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = gestureDetector.onTouchEvent(event);
		int action = event.getAction();
		// The detector runs first, so a fling found on this ACTION_UP has already started the
		// scroller and scrollIntoSlots is skipped. ACTION_CANCEL always snaps.
		if (action == MotionEvent.ACTION_UP && flingRunnable.scroller.isFinished()
				|| action == MotionEvent.ACTION_CANCEL) {
			scrollIntoSlots();
		}
		return handled;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Stops any running fling; returning true keeps the rest of the gesture coming to this
		// view.
		flingRunnable.stop(false);
		firstScroll = true;
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Keeps a parent from taking over the gesture once dragging starts.
		getParent().requestDisallowInterceptTouchEvent(true);
		if (firstScroll) {
			// Quiet until the drag proves not to be the start of a fling.
			suppressSelectionChanged = true;
			postDelayed(resetRunnable, SCROLL_TO_FLING_TIMEOUT);
			firstScroll = false;
		}
		// distanceX is the previous x minus the current one, so it is negated: a finger moving 10
		// px right gives deltaX +10.
		trackMotionScroll(-1 * (int) distanceX);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Cancels the pending reset, so selection reports stay held back for the whole fling.
		removeCallbacks(resetRunnable);
		suppressSelectionChanged = true;
		flingRunnable.fling((int) -velocityX);
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}
}
