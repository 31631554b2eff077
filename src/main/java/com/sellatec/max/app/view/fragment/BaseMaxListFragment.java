/*
 * Generic paged list built on an XListView. initViews wires the list's click, long-click,
 * pull-refresh and load-more callbacks to this fragment, adds the optional header and empty views,
 * and sets the adapter. Refresh asks for the first page with loadData(0, page size). Load-more
 * asks for the next page, starting at the current item count, unless hasMore reports the end.
 * showData replaces the adapter contents and stops both loading indicators. Subclasses supply the
 * list id, the adapter, loadData and the item handlers.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.presenter.UiManager;
import com.sellatec.max.app.state.BaseState;
import com.sellatec.max.app.util.DateUtil;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.Preconditions;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.widget.xlistview.OnLoadMoreListener;
import com.sellatec.max.app.view.widget.xlistview.OnRefreshListener;
import com.sellatec.max.app.view.widget.xlistview.XListView;

import java.util.List;

public abstract class BaseMaxListFragment<UC, UP extends UiManager, T> extends BaseMaxFragment<UC, UP> implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnLoadMoreListener, OnRefreshListener {
	protected BaseListAdapter adapter;
	protected XListView listView;

	protected void loadData(int startFrom, int pageSize) {
	}

	protected void onItemClicked(T item) {
	}

	protected void onItemLongClicked(T item) {
	}

	protected abstract int getListViewId();

	protected abstract BaseListAdapter createAdapter();

	protected View getHeaderView() {
		return null;
	}

	protected View getSecondHeaderView() {
		return null;
	}

	protected View getEmptyView() {
		return null;
	}

	/**
	 * Replaces the items rather than appending them, so each result list must hold everything to
	 * be shown.
	 */
	protected void showData(List<T> data) {
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
        listView.stopLoading();
		listView.setRefreshTime(DateUtil.formatNow());
	}

	protected void initListView() {
		View view = getView();
		// Requires onCreateView to have returned a view; initViews runs from onActivityCreated,
		// after that.
		Preconditions.checkNotNull(view);
		listView = (XListView) view.findViewById(getListViewId());
		// This fragment acts as both the load-more and the refresh listener.
		listView.setPullLoadEnable(this);
		listView.setPullRefreshEnable(this);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

        adapter = createAdapter();

        // Headers are added before setAdapter, the first header above the second.
        View headerView = getHeaderView();
        if(headerView != null) {
            listView.addHeaderView(headerView);
        }

        View secondView = getSecondHeaderView();
        if(secondView != null) {
            listView.addHeaderView(secondView);
        }

        View emptyView = getEmptyView();
        if(emptyView != null) {
            listView.setEmptyView(emptyView);
        }

        listView.setAdapter(adapter);
	}

    protected boolean hasMore() {
        List list = adapter.getItems();
        // A FlowResult carries its own more-data flag. Any other list is judged by size: with a
        // page size of 20, 40 items gives 40 % 20 = 0, so there is more; 35 items gives 15, so
        // there is not. An empty list also gives 0 and counts as having more.
        if(list instanceof BaseState.FlowResult) {
            return ((BaseState.FlowResult) list).hasMore();
        }else{
            return adapter.getCount() % getPageCode() == 0;
        }
    }

	@Override
	protected void initViews() {
		super.initViews();
		initListView();
	}

	@Override
	public void showError(ApiException e) {
		super.showError(e);
		// An error during pull-to-refresh or load-more also stops the list's spinner and updates
		// its refresh time.
		if (listView.isRefreshing() || listView.isLoadingMore()) {
			listView.stopLoading();
			listView.setRefreshTime(DateUtil.formatNow());
			DialogUtils.showToast(context, getErrorMessage(e));
		}
	}

	@Override
	public void onLoadMore() {
		// At the end of the data it shows a toast and stops the footer spinner without making a
		// request.
		if(!hasMore()) {
			DialogUtils.showToast(context, "已经加载完所有数据");
			listView.stopLoading();
		}else{
			// The offset is the number of items already loaded; for example, with 20 items and a
			// page size of 20, it asks for items 20 onward.
			loadData(adapter.getCount(), getPageCode());
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position passed in includes header rows, so a null item is skipped.
		T data = (T) parent.getItemAtPosition(position);
		if (data != null) {
			onItemClicked(data);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		T data = (T) parent.getItemAtPosition(position);
		if (data != null) {
			onItemLongClicked(data);
		}
		// Returning true marks the long press as handled.
		return true;
	}

	@Override
	public void onRefresh() {
		loadData(0, getPageCode());
	}
}
