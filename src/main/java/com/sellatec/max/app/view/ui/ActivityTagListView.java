package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.ActivityTag;

/**
 * description: 活动标签列表
 */

public interface ActivityTagListView extends TravelListView<ActivityTag>{


}
