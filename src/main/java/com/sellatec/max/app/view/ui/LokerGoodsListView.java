package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.LokerGoods;

/**
 * description: Loker商品视图
 */

public interface LokerGoodsListView extends LokerListView<LokerGoods> {
}
