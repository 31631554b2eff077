/*
 * Base view for travel-activity screens, with a CityListHost callback, a parameter map and a
 * TravelQueryType.
 */
package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.view.ui.callback.CityListHost;

import java.util.Map;

/**
 * description: 出行活动视图接口
 */
public interface TravelView extends BaseView<CityListHost> {

    Map<String, Object> getParams();

    TravelQueryType getQueryType();
}
