package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Goods;

/**
 * description: 商品列表展示
 */

public interface GoodsListView extends UserItemsView<Goods> {

}
