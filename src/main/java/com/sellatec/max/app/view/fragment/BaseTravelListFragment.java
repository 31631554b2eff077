/*
 * List base class for travel views. The TravelPresenter is resolved through the context field, so
 * it is available once the activity is created. Results replace the adapter items after any
 * progress overlay is dismissed. Refresh and load-more both go through loadData, which forwards
 * the offset and page size to the stored presenter's loadPage.
 */
package com.sellatec.max.app.view.fragment;

import android.widget.AdapterView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.presenter.TravelPresenter;
import com.sellatec.max.app.presenter.UiManager;
import com.sellatec.max.app.view.ui.TravelListView;
import com.sellatec.max.app.view.ui.callback.CityListHost;
import com.sellatec.max.app.view.widget.xlistview.OnLoadMoreListener;
import com.sellatec.max.app.view.widget.xlistview.OnRefreshListener;

import java.util.List;

public abstract class BaseTravelListFragment<T> extends BaseMaxListFragment<CityListHost, UiManager, T>
		implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		TravelListView<T>, OnLoadMoreListener, OnRefreshListener {

    protected TravelPresenter getTravelManager() {
        return AppContext.fromContext(context).getDataManager().getTravelPresenter();
    }
    
	@Override
    protected UiManager getDataProvider() {
        return getTravelManager();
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
