/*
 * Base view for the dynamic screens, with ActivityRouter as its callback type.
 */
package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.view.ui.callback.ActivityRouter;

/**
 * description: 动态视图接口
 */
public interface DynamicView extends BaseView<ActivityRouter> {

    DynamicQueryType getQueryType();
}
