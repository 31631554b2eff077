package com.sellatec.max.app.view.ui.host;

import android.view.View;

/**
 * description: 承载旅行列表的界面
 */
public interface FragmentHost {

    void dismissPicker();

    void confirmSelection();

    void showLifeDetail(String goodsId);

    void showPointsDetail(String goodsId);

    void showPopup(View anchor);
}
