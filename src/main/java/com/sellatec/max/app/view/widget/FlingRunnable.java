/*
 * Animates a gallery's horizontal flings and fixed-distance scrolls one frame at a time by
 * reposting itself to the gallery. fling and scrollBy cancel any pending frame, configure the
 * Scroller and post this runnable. Each run turns the scroller's x change since lastX into a
 * delta, clamps it to the padded width minus one pixel, sets motionPosition to the first or last
 * child's position, and calls trackMotionScroll. It repeats until the scroller finishes or the
 * gallery sets shouldStopFling, then snaps items into slots.
 */
package com.sellatec.max.app.view.widget;

import android.widget.Scroller;

/**
 * Helper for speed-based scrolling.
 */
class FlingRunnable implements Runnable {
	final EcoGallery gallery;
	
	/** Tracks the decay of a fling scroll */
	Scroller scroller;

	/** X value reported by the scroller on the previous fling */
	private int lastX;

	public FlingRunnable(EcoGallery gallery) {
		this.gallery = gallery;
		scroller = new Scroller(gallery.getContext());
	}

	private void cancelScheduled() {
		gallery.removeCallbacks(this);
	}

	private void finishFling(boolean scrollIntoSlots) {
		scroller.forceFinished(true);

		if (scrollIntoSlots)
			gallery.scrollIntoSlots();
	}

	public void fling(int velocityX) {
		if (velocityX == 0)
			return;

		cancelScheduled();

		// A leftward fling starts at MAX_VALUE so that x can fall toward the scroller's minimum of
		// 0.
		lastX = velocityX < 0 ? Integer.MAX_VALUE : 0;
		scroller.fling(lastX, 0, velocityX, 0, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
		gallery.post(this);
	}

	public void stop(boolean scrollIntoSlots) {
		gallery.removeCallbacks(this);
		finishFling(scrollIntoSlots);
	}

	public void scrollBy(int distance) {
		if (distance == 0)
			return;

		cancelScheduled();
		lastX = 0;
		scroller.startScroll(0, 0, -distance, 0, gallery.animationDuration);
		gallery.post(this);
	}

	@Override
	public void run() {
		if (gallery.itemCount == 0) {
			finishFling(true);
			return;
		}

		gallery.shouldStopFling = false;

		final Scroller scroller = this.scroller;
		boolean more = scroller.computeScrollOffset();
		final int currX = scroller.getCurrX();

		final int delta = lastX - currX;

		int limitedDelta;
		if (delta > 0) {
			gallery.motionPosition = gallery.firstPosition;
			limitedDelta = Math.min(gallery.getWidth() - gallery.getPaddingLeft() - gallery.getPaddingRight() - 1, delta);
		} else {
			int offsetToLast = gallery.getChildCount() - 1;
			gallery.motionPosition = offsetToLast + gallery.firstPosition;
			limitedDelta = Math.max(-(gallery.getWidth() - gallery.getPaddingRight() - gallery.getPaddingLeft() - 1), delta);
		}

		gallery.trackMotionScroll(limitedDelta);

		if (more && !gallery.shouldStopFling) {
			lastX = currX;
			gallery.post(this);
		} else {
			finishFling(true);
		}
	}
}
