/*
 * Fetches the banners for cityName and passes only the list to TravelState.setBanners; the city
 * name itself is not stored with them.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.state.TravelState;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取城市banner列表任务
 */
public class BannerTask extends RequestTask<List<Banner>> {
    @Inject
    TravelState travelState;

    /**
     * Sent as given to getBanners; the class neither checks nor trims it.
     */
    private String cityName;

    public BannerTask(int requestId, String cityName) {
        super(requestId);
        this.cityName = cityName;
    }

    @Override
    public List<Banner> call() throws ApiException {
        return api.getBanners(cityName);
    }

    @Override
    public void onSuccess(List<Banner> banners) {
        travelState.setBanners(banners);
    }
}
