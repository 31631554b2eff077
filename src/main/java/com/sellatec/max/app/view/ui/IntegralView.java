package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Integral;

/**
 * description: 积分展示
 */

public interface IntegralView extends UserView {

    /**
     * 显示状态信息
     */
    void showResultMessage(int code, String message);

    /**
     * 显示单个对象
     */
    void showIntegral(Integral item);

}
