package com.sellatec.max.app.view.ui;

import java.util.List;

/**
 * description: 标签显示
 */
public interface DynamicTagView extends DynamicView {

    /** 显示动态标签 */
    void showTags(List<String> items);
}
