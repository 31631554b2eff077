package com.sellatec.max.app.view.ui;

import java.util.Map;

/**
 * description: 用户参数视图
 */

public interface UserParamsView extends UserView {

    /**
     * 显示参数
     */
    void showParams(Map<String, Object> map);

}
