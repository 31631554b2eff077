/*
 * Holds one ResultCallback given at construction and offers it, unscoped, as the injectable
 * ResultCallback.
 */
package com.sellatec.max.app.inject;

import com.sellatec.max.app.util.Preconditions;
import com.sellatec.max.app.util.ResultCallback;

import dagger.Provides;

public class InjectorModule {
    /**
     * The field is final, so every getInjector call returns this same object.
     */
    private final ResultCallback injector;

    public InjectorModule(ResultCallback injector) {
        this.injector = Preconditions.checkNotNull(injector, "injector cannot be null");
    }

    @Provides
    public ResultCallback getInjector() {
        return injector;
    }
}
