/*
 * Fetches one locker goods item by id, storing it in TravelState through setLokerGoods. The tab
 * type serves only as the request id.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.state.TravelState;

import javax.inject.Inject;

public class LokerGoodsTask extends RequestTask<LokerGoods> {

	@Inject
	TravelState travelState;

	private String goodsId;

	public LokerGoodsTask(int tabType, String goodsId) {
		super(tabType);
		this.goodsId = goodsId;
	}

	@Override
	public LokerGoods call() throws ApiException {
		return api.getLokerGoodsById(goodsId);
	}

	public void saveLokerGoods(LokerGoods goods) {
		// Each success replaces the locker goods TravelState held before.
		travelState.setLokerGoods(goods);
	}

	@Override
	public void onSuccess(LokerGoods goods) {
		saveLokerGoods(goods);
	}
}
