package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.entity.LokerGoods;

import java.util.List;

/**
 * description: 活动主页面视图
 */

public interface ActivityMainView extends TravelListView<Activity> {

    /**
     * 显示状态信息
     */
    void showStatusMessage(int code, String message);

    /**
     * 显示商品
     */
    void showGoods(Goods item);

    /**
     * 显示Loker商品
     */
    void showLokerGoods(LokerGoods item);

    /**
     * 显示链接
     */
    void showLink(String message);

    /**
     * 显示Banner图片
     */
    void showBanners(List<Banner> items);

    /**
     * 显示分类信息
     */
    void showCategory(String category);

    /**
     * 提供关键字
     */
    String getKeyword();

    /**
     * 刷新活动对象
     */
    void onRefresh();
}
