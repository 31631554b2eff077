/*
 * Exposes the application store as a LokerState. get() pulls an AppStateStore from
 * appStateProvider, and StateModule.provideLokerState returns that same object under the
 * LokerState type.
 */
package com.sellatec.max.app.inject;

import com.sellatec.max.app.state.AppStateStore;
import com.sellatec.max.app.state.LokerState;

import javax.inject.Provider;

public final class LokerStateFactory implements dagger.internal.Factory<LokerState> {
    private final StateModule module;

    private final Provider<AppStateStore> appStateProvider;

    public LokerStateFactory(StateModule module, Provider<AppStateStore> appStateProvider) {
        assert module != null;
        this.module = module;
        // Both assertions are skipped unless the JVM runs with -ea, so null arguments otherwise
        // surface later as a NullPointerException in provideLokerState.
        assert appStateProvider != null;
        this.appStateProvider = appStateProvider;
    }

    @Override
    public LokerState get() {
        return provideLokerState();
    }

    public static dagger.internal.Factory<LokerState> create(StateModule module,
                                                Provider<AppStateStore> appStateProvider) {
        return new LokerStateFactory(module, appStateProvider);
    }

    public LokerState provideLokerState() {
        // The provider lookup happens on every call, with no caching.
        LokerState provided = module.provideLokerState(appStateProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
