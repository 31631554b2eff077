package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.util.AddressInfo;

import java.util.List;

/**
 * description: 显示图片的视图界面
 */
public interface DynamicImageView extends DynamicView {

    /** 显示图片路径 */
    void showPaths(List<String> path);

    /** 显示结果 */
    void showResultHolder(AddressInfo address);

    /** 刷新界面 */
    void refresh();

    /** 界面是否准备就绪 */
    boolean isReady();
}
