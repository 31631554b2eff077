/*
 * Receives TestData insertion events for the group list and passes each straight to the
 * DataListenerAdapter base behavior, adding nothing of its own.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.entity.TestData;
import com.sellatec.max.app.view.widget.DataListenerAdapter;

class GroupListItemListener extends DataListenerAdapter<TestData> {
	final GroupListFragment fragment;

	GroupListItemListener(final GroupListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemInserted(TestData item) {
		super.onItemInserted(item);
	}
}
