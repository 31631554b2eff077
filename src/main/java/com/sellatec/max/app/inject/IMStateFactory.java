/*
 * Exposes the application store as an IMState. Each get() fetches an AppStateStore from
 * appStateProvider and passes it through StateModule.provideIMState, which returns the same object
 * typed as IMState.
 */
package com.sellatec.max.app.inject;

import com.sellatec.max.app.state.AppStateStore;
import com.sellatec.max.app.state.IMState;

import javax.inject.Provider;

public final class IMStateFactory implements dagger.internal.Factory<IMState> {
    private final StateModule module;

    private final Provider<AppStateStore> appStateProvider;

    public IMStateFactory(StateModule module, Provider<AppStateStore> appStateProvider) {
        assert module != null;
        this.module = module;
        assert appStateProvider != null;
        this.appStateProvider = appStateProvider;
    }

    @Override
    public IMState get() {
        return provideIMState();
    }

    public static dagger.internal.Factory<IMState> create(StateModule module,
                                             Provider<AppStateStore> appStateProvider) {
        return new IMStateFactory(module, appStateProvider);
    }

    public IMState provideIMState() {
        // Nothing is cached here, so identity across calls follows appStateProvider. A null from
        // the module throws a NullPointerException instead of reaching injected fields.
        IMState provided = module.provideIMState(appStateProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
