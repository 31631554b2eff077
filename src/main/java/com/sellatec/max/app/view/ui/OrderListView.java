package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Order;

/**
 * description: 订单列表展示
 */

public interface OrderListView extends UserItemsView<Order> {

}
