/*
 * Supplies AppStateStore instances for dependency injection by pulling a Bus from busProvider and
 * passing it to StateModule.provideAppState, then rejecting a null result. The factory caches
 * nothing, so each get() runs the module method again.
 */
package com.sellatec.max.app.inject;

import com.sellatec.max.app.state.AppStateStore;

import javax.inject.Provider;

public final class AppStateFactory implements dagger.internal.Factory<AppStateStore> {
    private final StateModule module;

    private final Provider<com.squareup.otto.Bus> busProvider;

    public AppStateFactory(StateModule module, Provider<com.squareup.otto.Bus> busProvider) {
        // Assertions run only when the JVM is started with -ea. Otherwise a null module is stored
        // here and fails later in provideAppState.
        assert module != null;
        this.module = module;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    @Override
    public AppStateStore get() {
        return provideAppState();
    }

    public static dagger.internal.Factory<AppStateStore> create(StateModule module,
                                                   Provider<com.squareup.otto.Bus> busProvider) {
        return new AppStateFactory(module, busProvider);
    }

    public AppStateStore provideAppState() {
        AppStateStore provided = module.provideAppState(busProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
