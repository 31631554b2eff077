/*
 * Fetches one page of locker goods and merges it into the single LokerGoodsListResult held by
 * LokerState. The tab type is used only as the request id for RequestTask.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.state.LokerState;
import com.sellatec.max.app.state.LokerState.LokerGoodsListResult;
import com.sellatec.max.app.util.ImageUtils;

import java.util.List;

import javax.inject.Inject;

public class LokerGoodsListTask extends RequestTask<List<LokerGoods>> {

    @Inject
    LokerState lokerState;

    private int page;
    private int pageSize;

    public LokerGoodsListTask(int tabType, int page, int pageSize) {
        super(tabType);
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public List<LokerGoods> call() throws ApiException {
        return api.getLokerGoodsPage(page, pageSize);
    }

    @Override
    public void onSuccess(List<LokerGoods> result) {
        saveLokerGoodsList(result);
    }

    public void saveLokerGoodsList(List<LokerGoods> goodsList) {
        // A null stored result is replaced with a new LokerGoodsListResult before merging.
        LokerGoodsListResult result = lokerState.getGoodsListResult();
        if (result == null) {
            result = new LokerGoodsListResult();
        }

        // A page that ImageUtils.isEmpty reports as empty is not merged, but the result, possibly
        // a fresh empty one, is still written back to LokerState.
        if (!ImageUtils.isEmpty(goodsList)) {
            result.setResult(page, pageSize, goodsList);
        }

        lokerState.setGoodsListResult(result);
    }
}
