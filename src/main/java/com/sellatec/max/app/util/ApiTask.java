/*
 * Describes a background request for TaskExecutor. call runs on a worker thread, while onStart,
 * then onSuccess or onError, then onFinish are posted to the main thread by the runnables in this
 * package.
 */
package com.sellatec.max.app.util;

import com.sellatec.max.app.api.ApiException;

/**
 * 网络请求的task
 *
 */
public abstract class ApiTask<R> {

    /**
     * 默认需要网络 true
     */
    public boolean isNetworkRequired() {
        return true;
    }

    /**
     * 耗时任务
     */
    public abstract R call() throws ApiException;

    /**
     * 任务开始回调
     */
    public void onStart() {
    }

    /**
     * 成功回调
     */
    public abstract void onSuccess(R result);

    /**
     * 异常回调
     */
    public abstract void onError(ApiException error);

    /**
     * 任务结束回调
     */
    public void onFinish() {
    }
}
