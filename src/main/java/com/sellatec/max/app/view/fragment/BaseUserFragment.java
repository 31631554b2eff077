/*
 * Base class for single-page user views. It resolves the presenter-package UserPresenter through
 * the host activity's AppContext as the data provider. The result it keeps is typed as the
 * callback-package UserPresenter. params is a fresh, empty map on every call.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.presenter.UiManager;
import com.sellatec.max.app.presenter.UserPresenter;
import com.sellatec.max.app.view.ui.UserView;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseUserFragment extends BaseMaxFragment<com.sellatec.max.app.view.ui.callback.UserPresenter, UiManager> implements UserView {

    @Override
    public Map<String, Object> getParams() {
        return new HashMap<String, Object>();
    }

    @Override
    protected UiManager getDataProvider() {
        return getUserManager();
    }

    protected UserPresenter getUserManager() {
        return AppContext.fromContext(getActivity()).getDataManager().getUserPresenter();
    }
}
