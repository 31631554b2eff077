/*
 * Base class for single-page loker views. It resolves the LokerPresenter through the host
 * activity's AppContext as the data provider. It also satisfies the view contract with query
 * params that are a fresh, empty map on every call.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.presenter.LokerPresenter;
import com.sellatec.max.app.presenter.UiManager;
import com.sellatec.max.app.view.ui.callback.IntegralPresenter;
import com.sellatec.max.app.view.ui.LokerView;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseLokerFragment extends BaseMaxFragment<IntegralPresenter, UiManager> implements LokerView {

	@Override
	public Map<String, Object> getQueryParams() {
		return new HashMap<String, Object>();
	}

    protected LokerPresenter getLokerManager() {
        return AppContext.fromContext(getActivity()).getDataManager().getLokerPresenter();
    }
    
	@Override
    protected UiManager getDataProvider() {
        return getLokerManager();
    }
}
