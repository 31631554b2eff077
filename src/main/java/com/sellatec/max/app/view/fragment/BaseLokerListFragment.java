/*
 * List base class for loker views. The presenter is resolved through the context field, and
 * results replace the adapter items once any progress overlay is dismissed. Load-more pages
 * through loadPage with the inherited offset, but refresh calls the presenter's own refresh
 * instead of loadData(0, page size).
 */
package com.sellatec.max.app.view.fragment;

import android.widget.AdapterView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.presenter.LokerPresenter;
import com.sellatec.max.app.presenter.UiManager;
import com.sellatec.max.app.view.ui.LokerListView;
import com.sellatec.max.app.view.ui.callback.IntegralPresenter;
import com.sellatec.max.app.view.widget.xlistview.OnLoadMoreListener;
import com.sellatec.max.app.view.widget.xlistview.OnRefreshListener;

import java.util.List;

public abstract class BaseLokerListFragment<T> extends BaseMaxListFragment<IntegralPresenter, UiManager, T>
		implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		LokerListView<T>, OnLoadMoreListener, OnRefreshListener {

    protected LokerPresenter getLokerManager() {
        return AppContext.fromContext(context).getDataManager().getLokerPresenter();
    }
    
	@Override
    protected UiManager getDataProvider() {
        return getLokerManager();
    }

	@Override
	public void showList(List<T> resultList) {
		if (isProgressShowing())
			hideProgress();
		showData(resultList);
	}

	@Override
	protected void loadData(int startFrom, int pageSize) {
		getPresenter().loadPage(startFrom, pageSize);
	}

	@Override
	public void onRefresh() {
		getPresenter().refresh();
	}
}
