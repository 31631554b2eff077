/*
 * List base class for dynamic views. Unlike the other list bases, it takes its presenter from the
 * AppContext singleton rather than from the host activity. List results replace the adapter's
 * items after any progress overlay is dismissed. Pull-to-refresh and load-more go straight to the
 * stored presenter's refresh and loadMore, bypassing the offset logic in BaseMaxListFragment.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.widget.AdapterView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.presenter.DynamicPresenter;
import com.sellatec.max.app.presenter.UiManager;
import com.sellatec.max.app.view.ui.DynamicListView;
import com.sellatec.max.app.view.ui.callback.ActivityRouter;
import com.sellatec.max.app.view.widget.xlistview.OnLoadMoreListener;
import com.sellatec.max.app.view.widget.xlistview.OnRefreshListener;

import java.util.List;

public abstract class BaseDynamicListFragment<T> extends BaseMaxListFragment<ActivityRouter, UiManager, T>
		implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		DynamicListView<T>, OnLoadMoreListener, OnRefreshListener {
	/**
	 * Becomes true after the base onActivityCreated has built the header and list view; nothing
	 * here resets it.
	 */
	protected boolean created = false;

    protected DynamicPresenter getDynamicManager() {
        return AppContext.getInstance().getDataManager().getDynamicPresenter();
    }
    
	@Override
    protected UiManager getDataProvider() {
        return getDynamicManager();
    }

	@Override
	public void showList(List<T> resultList) {
		if (isProgressShowing())
			hideProgress();
		showData(resultList);
	}

	@Override
	public void onLoadMore() {
		// getPresenter returns the object last delivered through showResult, so this call needs a
		// result to have arrived first.
		getPresenter().loadMore();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		created = true;
	}

	@Override
	public void onRefresh() {
		getPresenter().refresh();
	}
}
