package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.ReturnResult;

/**
 * description: 返回结果视图
 */

public interface LokerResultView extends LokerView {

    /**
     * 显示返回结果
     */
    void showReturnResult(ReturnResult result);

}
