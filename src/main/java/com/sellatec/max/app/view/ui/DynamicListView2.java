package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Status;

/**
 * description: 动态列表的状态视图
 */
public interface DynamicListView2<T> extends DynamicView {

    /** 动态发送中 */
    void onLoadingStarted();

    /** 动态发送成功 */
    void registerListener();

    /** 动态发送失败 */
    void unregisterListener();

    /** 更新某条动态的点赞 */
    void updatePraise(String statusId, Status status);
}
