/*
 * Supplies a TaskExecutor by calling BusModule.provideExecutor, which creates a new fixed thread
 * pool on each call, so every get() here builds a fresh pool. A null result becomes a
 * NullPointerException.
 */
package com.sellatec.max.app.inject;

import com.sellatec.max.app.util.TaskExecutor;

public final class ExecutorFactory implements dagger.internal.Factory<TaskExecutor> {
    private final BusModule module;

    public ExecutorFactory(BusModule module) {
        // This check applies only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public TaskExecutor get() {
        return provideExecutor();
    }

    public static dagger.internal.Factory<TaskExecutor> create(BusModule module) {
        return new ExecutorFactory(module);
    }

    public TaskExecutor provideExecutor() {
        TaskExecutor provided = module.provideExecutor();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
