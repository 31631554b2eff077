/*
 * Remembers the fast-scroll setting that callers ask for, so search mode can suspend it and
 * restore it afterwards.
 */
package com.sellatec.max.app.view.widget.citylist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List for a BaseCityListAdapter. Fast scroll shows the adapter's section letters; search mode
 * turns it off until search mode ends.
 */
public class ContactListViewImpl extends ListView {

	/**
	 * Only the public setter changes this; setInSearchMode leaves it alone.
	 */
	private boolean fastScrollWanted;

	public ContactListViewImpl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setFastScrollEnabled(boolean enabled) {
		fastScrollWanted = enabled;
		super.setFastScrollEnabled(enabled);
	}

	public void setInSearchMode(boolean inSearchMode) {
		// Calls super directly, so the wanted setting survives; leaving search mode turns fast
		// scroll back on only if it was wanted.
		super.setFastScrollEnabled(fastScrollWanted && !inSearchMode);
	}
}
