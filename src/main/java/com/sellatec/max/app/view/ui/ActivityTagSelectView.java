package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.ActivityTag;

/**
 * description: 活动标签选择列表
 */

public interface ActivityTagSelectView extends TravelListView<ActivityTag>{


}
