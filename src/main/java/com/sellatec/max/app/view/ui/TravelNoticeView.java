package com.sellatec.max.app.view.ui;

/**
 * description: 通知视图
 */

public interface TravelNoticeView extends TravelView {

    /**
     * 显示通知
     */
    void showTravelNotice(String items);

}
