/*
 * Loads the activity picture templates through the API and hands the list to the injected
 * TravelState.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.PicPlate;
import com.sellatec.max.app.state.TravelState;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取活动图片模板任务
 */
public class PicPlateListTask extends RequestTask<List<PicPlate>> {
    @Inject
    TravelState travelState;

    public PicPlateListTask(int requestId) {
        super(requestId);
    }

    @Override
    public List<PicPlate> call() throws ApiException {
        return api.getPicPlates();
    }

    @Override
    public void onSuccess(List<PicPlate> plates) {
        // The list is passed on exactly as the API returned it, with no filtering or copying here.
        travelState.setPicPlates(plates);
    }
}
