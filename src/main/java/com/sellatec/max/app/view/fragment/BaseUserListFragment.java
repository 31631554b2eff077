/*
 * List base class for user views. Results arrive through showItems rather than showList and
 * replace the adapter items once any progress overlay is dismissed. The provider is the
 * presenter-package UserPresenter, resolved through the context field. Params are a fresh, empty
 * map on every call. Long clicks still reach the inherited handler, because BaseMaxListFragment
 * registers this fragment for them.
 */
package com.sellatec.max.app.view.fragment;

import android.widget.AdapterView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.presenter.UiManager;
import com.sellatec.max.app.presenter.UserPresenter;
import com.sellatec.max.app.view.ui.UserItemsView;
import com.sellatec.max.app.view.widget.xlistview.OnLoadMoreListener;
import com.sellatec.max.app.view.widget.xlistview.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseUserListFragment<T> extends BaseMaxListFragment<com.sellatec.max.app.view.ui.callback.UserPresenter, UiManager, T>
		implements AdapterView.OnItemClickListener, UserItemsView<T>,
		OnLoadMoreListener, OnRefreshListener {

	@Override
	public Map<String, Object> getParams() {
		return new HashMap<String, Object>();
	}

    protected UserPresenter getUserManager() {
        // Uses the context field, which exists only after onActivityCreated.
        return AppContext.fromContext(context).getDataManager().getUserPresenter();
    }
    
	@Override
    protected UiManager getDataProvider() {
        return getUserManager();
    }

	@Override
	public void showItems(List<T> resultList) {
		if (isProgressShowing())
			hideProgress();
		showData(resultList);
	}

	/**
	 * Paging casts the stored result to the view's UserPresenter. Refresh inherits loadData(0, page size).
	 */
	@Override
	protected void loadData(int startFrom, int pageSize) {
		getPresenter().loadPage(
				startFrom, pageSize);
	}
}
