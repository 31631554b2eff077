/*
 * Page loader for the group list. loadPage receives an offset, limit, item list and callback, but
 * its body is empty, so it never invokes the callback.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.entity.TestData;
import com.sellatec.max.app.view.widget.DataCallback;
import com.sellatec.max.app.view.widget.PageLoader;

import java.util.List;

class GroupListLoadListener implements PageLoader<TestData> {
	final GroupListFragment fragment;

	GroupListLoadListener(final GroupListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void loadPage(int offset, int limit, List<TestData> items, DataCallback<TestData> callback) {
	}
}
