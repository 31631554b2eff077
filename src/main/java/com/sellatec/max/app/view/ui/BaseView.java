package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.UpdateInfo;

/**
 * description: 基础界面
 */

public interface BaseView<UC> {

    /**
     * 显示当前错误
     */
    void showError(ApiException e);

    /**
     * 显示更新信息
     */
    void showUpdate(UpdateInfo info);

    /** 传入界面回调对象 */
    void showResult(UC callback);

    /** 判断是否绑定到窗口 */
    boolean isAttached();

    /** 获取界面标识 */
    int getPageCode();

}
