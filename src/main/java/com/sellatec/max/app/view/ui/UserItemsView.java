package com.sellatec.max.app.view.ui;

import java.util.List;

/**
 * description: 用户界面
 */
public interface UserItemsView<T> extends UserView {
    /**
     * 显示对象
     */
    void showItems(List<T> items);

}
