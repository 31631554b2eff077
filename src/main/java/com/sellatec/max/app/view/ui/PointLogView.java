package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.PointLog;

/**
 * description: 积分记录展示
 */

public interface PointLogView extends UserItemsView<PointLog> {

    /**
     * 显示积分提示信息
     */
    void showPointMessage(String message);

}
