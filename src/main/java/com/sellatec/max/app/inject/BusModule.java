/*
 * Declares the singleton-scoped event Bus binding and the shared task executor binding.
 */
package com.sellatec.max.app.inject;

import com.sellatec.max.app.util.TaskExecutor;

import dagger.Provides;

import java.util.concurrent.Executors;

import javax.inject.Singleton;

public class BusModule {
    @Provides
    @Singleton
    public com.squareup.otto.Bus provideBus() {
        return new com.squareup.otto.Bus();
    }

    @Provides
    @Singleton
    public TaskExecutor provideExecutor() {
        // The pool size is twice the core count plus one. With 4 processors that is 9 threads, and
        // it is never fewer than 3.
        int coreCount = Runtime.getRuntime().availableProcessors();
        return new TaskExecutor(Executors.newFixedThreadPool(coreCount * 2 + 1));
    }
}
