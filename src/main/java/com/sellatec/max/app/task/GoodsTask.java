/*
 * Fetches one goods item by its id from the api and, on success, stores it in the injected
 * TravelState through setGoods.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.state.TravelState;

import javax.inject.Inject;

public class GoodsTask extends RequestTask<Goods> {

    @Inject
    TravelState travelState;

    private String goodsId;

    public GoodsTask(int requestId, String goodsId) {
        super(requestId);
        this.goodsId = goodsId;
    }

    @Override
    public Goods call() throws ApiException {
        return api.getGoodsById(goodsId);
    }

    public void saveGoods(Goods goods) {
        // Each successful call replaces whatever goods TravelState held before.
        travelState.setGoods(goods);
    }

    @Override
    public void onSuccess(Goods goods) {
        saveGoods(goods);
    }
}
