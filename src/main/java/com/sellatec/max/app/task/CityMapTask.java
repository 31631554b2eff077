/*
 * Fetches all cities as one map from a string key to a list of cities. It hands the whole map to
 * TravelState.setCityMap in one call, without touching its contents.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.City;
import com.sellatec.max.app.state.TravelState;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 获取分组城市列表任务
 */
public class CityMapTask extends RequestTask<Map<String, List<City>>> {
    @Inject
    TravelState travelState;

    public CityMapTask(int requestId) {
        super(requestId);
    }

    @Override
    public Map<String, List<City>> call() throws ApiException {
        return api.getCities();
    }

    @Override
    public void onSuccess(Map<String, List<City>> cityMap) {
        travelState.setCityMap(cityMap);
    }
}
