/*
 * Base class for single-page chat views. It resolves the IMPresenter through the host activity's
 * AppContext and supplies it as the data provider that BaseMaxFragment attaches on resume and
 * detaches on pause.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.presenter.IMPresenter;
import com.sellatec.max.app.presenter.UiManager;
import com.sellatec.max.app.view.ui.callback.ChatDetailActions;
import com.sellatec.max.app.view.ui.IMView;

public abstract class BaseIMFragment extends BaseMaxFragment<ChatDetailActions, UiManager> implements IMView {
	
	protected IMPresenter getIMManager() {
        return AppContext.fromContext(getActivity()).getDataManager().getIMPresenter();
    }
	
	@Override
    protected UiManager getDataProvider() {
        return getIMManager();
    }
}
