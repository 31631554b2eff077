/*
 * List base class for chat views. The IM presenter is resolved through the context field, and list
 * results replace the adapter items after any progress overlay is dismissed. Paging uses the
 * inherited offset logic: loadData forwards the start index and page size to the stored
 * presenter's loadPage.
 */
package com.sellatec.max.app.view.fragment;

import android.widget.AdapterView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.presenter.IMPresenter;
import com.sellatec.max.app.presenter.UiManager;
import com.sellatec.max.app.view.ui.IMListView;
import com.sellatec.max.app.view.ui.callback.ChatDetailActions;
import com.sellatec.max.app.view.widget.xlistview.OnLoadMoreListener;
import com.sellatec.max.app.view.widget.xlistview.OnRefreshListener;

import java.util.List;

public abstract class BaseIMListFragment<T> extends BaseMaxListFragment<ChatDetailActions, UiManager, T>
		implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		IMListView<T>, OnLoadMoreListener, OnRefreshListener {

    protected IMPresenter getIMManager() {
        // context is assigned only in BaseFragment.onActivityCreated, so this lookup works from
        // that point on, which covers onResume and onPause.
        return AppContext.fromContext(context).getDataManager().getIMPresenter();
    }
    
	@Override
    protected UiManager getDataProvider() {
        return getIMManager();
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
}
