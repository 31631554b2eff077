package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.view.ui.callback.ErrorCallback;

/**
 * description: 事件视图
 */

public interface EventView extends BaseView<ErrorCallback> {


}
