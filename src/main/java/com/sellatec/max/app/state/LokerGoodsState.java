/*
 * Wraps one LokerGoods object, set at construction and returned unchanged; it carries no status
 * code.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.entity.LokerGoods;

public class LokerGoodsState {

    private LokerGoods goods;

    public LokerGoodsState(LokerGoods goods) {
        this.goods = goods;
    }

    public LokerGoods getGoods() {
        return goods;
    }
}
