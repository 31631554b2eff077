/*
 * Runs one ApiTask on an executor thread at background priority and reports back through
 * TaskExecutor.mainHandler. It posts onStart first, then one PostExecuteRunnable carrying the
 * result or the error. Both go to the same main-thread handler in that order, so onStart runs
 * before the outcome callbacks even though call may already be running.
 */
package com.sellatec.max.app.util;

import android.os.Process;
import android.util.Log;

import com.sellatec.max.app.api.ApiException;

class NetworkTaskRunnable<R> implements Runnable {

    final TaskExecutor caller;
    final ApiTask<R> task;

    NetworkTaskRunnable(TaskExecutor caller, ApiTask<R> task) {
        this.caller = caller;
        this.task = task;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        TaskExecutor.mainHandler.post(new PreExecuteRunnable(this));

        // When the task needs the network and NetworkUtils.getNetworkType returns 0, call is
        // skipped and an ApiException with the error_api_network text is reported instead.
        if (task.isNetworkRequired() && NetworkUtils.getNetworkType() == 0) {
            ApiException e = new ApiException(ImageUtils.getResString(com.sellatec.max.app.R.string.error_api_network));
            TaskExecutor.mainHandler.post(new PostExecuteRunnable(NetworkTaskRunnable.this, null, e));
        } else {
            R result;
            ApiException error = null;
            try {
                // Only ApiException is caught here. Any other exception from call propagates out
                // of run, and then neither onError nor onFinish is posted.
                result = task.call();
            } catch (ApiException e) {
                error = e;
                Log.d(getClass().getSimpleName(), "Error while completing network call", error);
                result = null;
            }
            TaskExecutor.mainHandler.post(new PostExecuteRunnable(NetworkTaskRunnable.this, result, error));
        }
    }
}
