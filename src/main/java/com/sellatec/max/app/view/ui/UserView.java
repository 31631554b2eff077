/*
 * Base view for user screens: a UserPresenter callback, a UserQueryType naming the screen, and a
 * parameter map.
 */
package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.view.ui.callback.UserPresenter;

import java.util.Map;

/**
 * description: 用户界面
 */

public interface UserView extends BaseView<UserPresenter> {

    UserQueryType getQueryType();

    /** 返回参数 */
    Map<String, Object> getParams();

}
