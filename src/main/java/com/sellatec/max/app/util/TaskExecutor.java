/*
 * Entry point for running ApiTask objects: each task is wrapped in a NetworkTaskRunnable and
 * handed to the executor, and the shared static mainHandler carries callbacks back to the main
 * thread.
 */
package com.sellatec.max.app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ExecutorService executor;

    public TaskExecutor() {
        // The default single-thread executor runs tasks one at a time, in the order they were
        // submitted.
        this.executor = Executors.newSingleThreadExecutor();
    }

    public TaskExecutor(ExecutorService executorService) {
        this.executor = Preconditions.checkNotNull(executorService, "executorService cannot be null");
    }

    public <R> void execute(ApiTask<R> task) {
        executor.execute(new NetworkTaskRunnable<R>(this, task));
    }
}
