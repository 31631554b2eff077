/*
 * Delivers a task's outcome on the main thread. A non-null result goes to onSuccess; otherwise a
 * non-null error goes to onError; onFinish runs in every case. So a call that returns null without
 * throwing reaches only onFinish.
 */
package com.sellatec.max.app.util;

import com.sellatec.max.app.api.ApiException;

class PostExecuteRunnable implements Runnable {

    final NetworkTaskRunnable owner;
    private final Object result;
    private final ApiException error;

    PostExecuteRunnable(NetworkTaskRunnable owner, Object result, ApiException error) {
        this.owner = owner;
        this.result = result;
        this.error = error;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        if (result != null) {
            owner.task.onSuccess(result);
        } else if (error != null) {
            owner.task.onError(error);
        }
        owner.task.onFinish();
    }
}
