package com.sellatec.max.app.view.ui;

import java.util.List;

/**
 * description: 动态列表数据视图
 */
public interface DynamicListView<T> extends DynamicView {

    /** 通用列表框数据 */
    void showList(List<T> items);
}
