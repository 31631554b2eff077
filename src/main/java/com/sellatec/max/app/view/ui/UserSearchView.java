package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.User;

import java.util.List;

/**
 * description: 用户搜索视图
 */

public interface UserSearchView extends UserBaseView {

    /**
     * 用户搜索结果
     */
    void showSearchResults(List<User> items);

}
