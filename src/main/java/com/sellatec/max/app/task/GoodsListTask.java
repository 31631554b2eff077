/*
 * Fetches one page of goods and merges it into a GoodsListResult kept in UserState. The tab type
 * doubles as the request id and as the key for storing the result.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.state.BaseState.GoodsListResult;
import com.sellatec.max.app.state.UserState;
import com.sellatec.max.app.util.ImageUtils;

import java.util.List;

import javax.inject.Inject;

public class GoodsListTask extends RequestTask<List<Goods>> {

    @Inject
    UserState userState;

    private int page;
    private int pageSize;

    private int tabType;

    public GoodsListTask(int tabType, int page, int pageSize) {
        super(tabType);
        this.tabType = tabType;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public List<Goods> call() throws ApiException {
        return api.getGoodsPage(page, pageSize);
    }

    @Override
    public void onSuccess(List<Goods> result) {
        saveGoodsList(result);
    }

    public void saveGoodsList(List<Goods> goodsList) {
        // The read takes no tab argument, while the write at the end is keyed by tabType; a null
        // result is replaced with a fresh GoodsListResult.
        GoodsListResult result = userState.getGoodsResult();
        if (result == null) {
            result = new GoodsListResult();
        }

        // A page that ImageUtils.isEmpty reports as empty is not merged, yet the result is still
        // stored below, so page 3 coming back empty still records a result for the tab.
        if(!ImageUtils.isEmpty(goodsList)){
            result.setResult(page, pageSize, goodsList);
        }

        userState.setGoodsFor(tabType, result);
    }
}
