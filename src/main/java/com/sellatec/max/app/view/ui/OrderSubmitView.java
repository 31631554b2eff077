package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Order;
import com.sellatec.max.app.entity.WXPrePay;

/**
 * description: 订单提交展示
 */

public interface OrderSubmitView extends UserView {

    /**
     * 显示一个订单最新数据
     */
    void showOrder(Order item);

    /**
     * 显示微信预付款信息
     */
    void showPrePay(WXPrePay item);

    /**
     * 显示订单已取消
     */
    void showOrderCancelled(String orderId);

}
