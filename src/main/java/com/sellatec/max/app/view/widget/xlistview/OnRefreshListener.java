/*
 * The listener must call stopRefresh or stopLoading when it is done; until then no new refresh
 * starts and the header stays open.
 */
package com.sellatec.max.app.view.widget.xlistview;

/**
 * Called by XListView when the header is pulled past its height and released, or on autoRefresh.
 */
public interface OnRefreshListener {
	void onRefresh();
}
