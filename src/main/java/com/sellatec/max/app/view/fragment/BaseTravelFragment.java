/*
 * Base class for single-page travel views. It resolves the TravelPresenter through the host
 * activity's AppContext as the data provider that is attached on resume, and it returns a fresh,
 * empty params map on every call.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.presenter.TravelPresenter;
import com.sellatec.max.app.presenter.UiManager;
import com.sellatec.max.app.view.ui.callback.CityListHost;
import com.sellatec.max.app.view.ui.TravelView;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseTravelFragment extends BaseMaxFragment<CityListHost, UiManager> implements TravelView {

    @Override
    public Map<String, Object> getParams() {
        return new HashMap<String, Object>();
    }

    protected TravelPresenter getTravelManager() {
        return AppContext.fromContext(getActivity()).getDataManager().getTravelPresenter();
    }

    @Override
    protected UiManager getDataProvider() {
        return getTravelManager();
    }
}
