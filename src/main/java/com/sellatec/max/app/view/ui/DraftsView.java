package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.db.Drafts;

import java.util.List;

/**
 * description: 显示草稿列表
 */

public interface DraftsView extends UserView {

    /** 显示草稿列表 */
    void showDrafts(List<Drafts> items);

    /** 显示加载状态 */
    void showLoading();

    /** 隐藏加载状态 */
    void hideLoading();

    /** 显示无数据状态 */
    void showEmpty();
}
