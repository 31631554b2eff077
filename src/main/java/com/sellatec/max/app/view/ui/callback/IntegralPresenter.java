/*
 * Refresh, paging, earning with a code and device id, deleting a run, and list loading; all return
 * nothing.
 */
package com.sellatec.max.app.view.ui.callback;

/**
 * description: 洛克界面的操作回调
 */
public interface IntegralPresenter {

    void refresh();

    void loadPage(int page, int limit);

    void earnIntegral(int code, String deviceId);

    void deleteRunning(String runningId);

    void loadList();
}
