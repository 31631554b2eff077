/*
 * Base view for the chat screens; its callback type is ChatDetailActions.
 */
package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.view.ui.callback.ChatDetailActions;

/**
 * description: IM视图
 */
public interface IMView extends BaseView<ChatDetailActions> {

    IMQueryType getQueryType();
}
