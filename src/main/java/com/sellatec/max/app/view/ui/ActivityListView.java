package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Activity;

/**
 * description: 活动列表视图
 */

public interface ActivityListView extends TravelListView<Activity> {

    /**
     * 获取用户输入的关键字
     */
    String getKeyword();

}
