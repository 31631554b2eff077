/*
 * Connects an XListView to a PageLoader. setPageLoader installs the adapter, makes this view its
 * own pull-down and pull-up listener, and calls autoRefresh last, once the loader and adapter are
 * in place. Every load passes the current rows and a new ListLoadCallback, whose flag is false for
 * a refresh and true for load-more. setPageLoader must come before any pull, since both handlers
 * use pageLoader and adapter.
 */
package com.sellatec.max.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.widget.xlistview.OnLoadMoreListener;
import com.sellatec.max.app.view.widget.xlistview.OnRefreshListener;
import com.sellatec.max.app.view.widget.xlistview.XListView;

/**
 * An XListView that fetches its own pages through a PageLoader: the first page when the loader is
 * set and on every pull down, the next page on every pull up. ListLoadCallback puts each page into
 * the adapter.
 */
public class BaseListView<T> extends XListView implements OnRefreshListener, OnLoadMoreListener {
	/**
	 * Rows asked for per page. ListLoadCallback treats a shorter first page as the whole list.
	 */
	private static final int PAGE_SIZE = 10;

	BaseListAdapter<T> adapter;
	private PageLoader<T> pageLoader;
	/**
	 * Starts as a plain DataListenerAdapter, so a listener exists even if setItemListener is never
	 * called.
	 */
	DataListenerAdapter<T> itemListener = new DataListenerAdapter<T>();

	public BaseListView(Context context) {
		super(context);
	}

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageLoader(PageLoader<T> loader, BaseListAdapter<T> adapter) {
		this.pageLoader = loader;
		this.adapter = adapter;
		setAdapter(adapter);
		setPullRefreshEnable(this);
		setPullLoadEnable(this);
		autoRefresh();
	}

	/**
	 * Told of each row a page brings in (ListLoadCallback).
	 */
	public void setItemListener(DataListenerAdapter<T> listener) {
		this.itemListener = listener;
	}

	/**
	 * An empty first page is always reported with a toast.
	 */
	public boolean isEmptyToastEnabled() {
		return true;
	}

	@Override
	public void onRefresh() {
		pageLoader.loadPage(0, PAGE_SIZE, adapter.getItems(), new ListLoadCallback(this, false));
	}

	@Override
	public void onLoadMore() {
		// The offset is the number of rows already held: with 20 rows, the request starts at 20
		// and asks for 10.
		pageLoader.loadPage(adapter.getCount(), PAGE_SIZE, adapter.getItems(), new ListLoadCallback(this, true));
	}
}
