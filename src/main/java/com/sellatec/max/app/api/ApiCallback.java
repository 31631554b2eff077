/*
 * Receives either the result or the error of an asynchronous API call.
 */
package com.sellatec.max.app.api;

/**
 * 异步API调用回调
 */
public interface ApiCallback<T> {

    void onSuccess(T object);

    void onError(Throwable error);
}
