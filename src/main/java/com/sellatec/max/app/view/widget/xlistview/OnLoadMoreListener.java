/*
 * The listener must call stopLoadMore or stopLoading when it is done, or no further load starts.
 */
package com.sellatec.max.app.view.widget.xlistview;

/**
 * Called by XListView when the list is pulled up past the load-more footer and released.
 */
public interface OnLoadMoreListener {
	void onLoadMore();
}
