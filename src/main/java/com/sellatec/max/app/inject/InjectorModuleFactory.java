/*
 * Supplies the ResultCallback binding by reading InjectorModule.getInjector on each get(). Since
 * that returns the constructor argument, all calls yield the same callback, and a null one throws
 * a NullPointerException.
 */
package com.sellatec.max.app.inject;

import com.sellatec.max.app.util.ResultCallback;

public final class InjectorModuleFactory implements dagger.internal.Factory<ResultCallback> {
    private final InjectorModule module;

    public InjectorModuleFactory(InjectorModule module) {
        // Without -ea a null module is stored and fails only when get() dereferences it.
        assert module != null;
        this.module = module;
    }

    @Override
    public ResultCallback get() {
        return provideInjector();
    }

    public static dagger.internal.Factory<ResultCallback> create(InjectorModule module) {
        return new InjectorModuleFactory(module);
    }

    public ResultCallback provideInjector() {
        ResultCallback provided = module.getInjector();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
