/*
 * Base class for single-page dynamic views. It takes the DynamicPresenter from the data manager of
 * the host activity's AppContext and hands it to BaseMaxFragment as the data provider.
 * BaseMaxFragment attaches this fragment to that provider in onResume and detaches it in onPause.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.presenter.DynamicPresenter;
import com.sellatec.max.app.presenter.UiManager;
import com.sellatec.max.app.view.ui.callback.ActivityRouter;
import com.sellatec.max.app.view.ui.DynamicView;

public abstract class BaseDynamicFragment extends BaseMaxFragment<ActivityRouter, UiManager> implements DynamicView {
	
	protected DynamicPresenter getDynamicManager() {
        return AppContext.fromContext(getActivity()).getDataManager().getDynamicPresenter();
    }
	
	@Override
    protected UiManager getDataProvider() {
        return getDynamicManager();
    }
}
