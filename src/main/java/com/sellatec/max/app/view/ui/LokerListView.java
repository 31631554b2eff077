package com.sellatec.max.app.view.ui;

import java.util.List;

/**
 * description: Loker列表数据视图
 */
public interface LokerListView<T> extends LokerView {

    /** 通用列表框数据 */
    void showList(List<T> items);

}
