package com.sellatec.max.app.view.ui;

import java.util.List;

/**
 * description: 列表数据视图（适用于显示活动列表数据的页面）
 */
public interface TravelListView<T> extends TravelView {

    /** 通用列表框数据 */
    void showList(List<T> items);
}
