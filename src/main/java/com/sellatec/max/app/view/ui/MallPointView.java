package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.MallAvailablePoint;
import com.sellatec.max.app.entity.Order;

/**
 * description: 显示剩余积分
 */

public interface MallPointView extends UserView {


    /**
     * 显示剩余积分
     */
    void showAvailablePoint(MallAvailablePoint point);

    /**
     * 显示订单结果
     */
    void showOrderResult(Order order);

    /**
     * 显示提示信息
     */
    void showNotice(String message);
}
