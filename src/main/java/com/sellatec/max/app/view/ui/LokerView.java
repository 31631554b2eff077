package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.view.ui.callback.IntegralPresenter;

import java.util.Map;

/**
 * description: Loker视图接口
 */
public interface LokerView extends BaseView<IntegralPresenter> {

    /**
     * Tells callers which Loker screen this view is, so they can branch.
     */
    LokerQueryType getQueryType();

    /** 返回参数 (not getParams: an activity's Context.getParams has that name) */
    Map<String, Object> getQueryParams();
}
