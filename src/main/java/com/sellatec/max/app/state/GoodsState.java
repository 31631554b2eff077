/*
 * Wraps one Goods object, set at construction, with no status code.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.entity.Goods;

public class GoodsState {

	private Goods goods;
	
	public GoodsState(Goods goods) {
		this.goods = goods;
	}
	
	public Goods getGoods() {
		return goods;
	}
	
}
