/*
 * Base for the API tasks in this package. A task holds a request id, the app's ApiService and a
 * lazily injected event bus. onError logs the failure and posts an ApiErrorState carrying the
 * request id, so listeners can tell which request failed.
 */
package com.sellatec.max.app.task;

import android.util.Log;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.api.ApiService;
import com.sellatec.max.app.state.ApiErrorState;
import com.sellatec.max.app.util.ApiTask;

import dagger.Lazy;

import javax.inject.Inject;

public abstract class RequestTask<R> extends ApiTask<R> {
    private final int requestId;
    protected final ApiService api;

    @Inject
    Lazy<com.squareup.otto.Bus> busLazy;

    public RequestTask(int requestId) {
        this.requestId = requestId;
        this.api = AppContext.getInstance().getApiService();
    }

    @Override
    public void onError(ApiException e) {
        Log.e("onError", e.getMessage());
        getBus().post(new ApiErrorState(requestId, e));
    }

    protected int getRequestId() {
        return requestId;
    }

    /**
     * busLazy is null until members injection runs, and Lazy resolves the bus on the first get.
     */
    protected com.squareup.otto.Bus getBus() {
        return busLazy.get();
    }

}
