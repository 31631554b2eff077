package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Recommend;

import java.util.List;

/**
 * description: 推荐视图
 */

public interface RecommendView extends UserView {

    /**
     * 显示推荐信息
     */
    void showRecommends(List<Recommend> items);

}
