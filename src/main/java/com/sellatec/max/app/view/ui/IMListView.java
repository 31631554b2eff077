package com.sellatec.max.app.view.ui;

import java.util.List;

/**
 * description: IM列表数据视图
 */
public interface IMListView<T> extends IMView {

    /** 通用列表框数据 */
    void showList(List<T> items);
}
