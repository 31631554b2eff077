package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.PicPlate;

import java.util.List;

/**
 * description: 图片模板视图
 */

public interface PicPlateView extends TravelView {

    /**
     * 显示图片模板
     */
    void showPicPlates(List<PicPlate> items);

}
