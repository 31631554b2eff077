/*
 * Exposes the application store as a TravelState. Each get() takes an AppStateStore from
 * appStateProvider and passes it through StateModule.provideTravelState, which returns the same
 * object under the narrower type.
 */
package com.sellatec.max.app.inject;

import com.sellatec.max.app.state.AppStateStore;
import com.sellatec.max.app.state.TravelState;

import javax.inject.Provider;

public final class TravelStateFactory implements dagger.internal.Factory<TravelState> {
    private final StateModule module;

    private final Provider<AppStateStore> appStateProvider;

    public TravelStateFactory(StateModule module, Provider<AppStateStore> appStateProvider) {
        // Assertions like these are disabled by default in the JVM.
        assert module != null;
        this.module = module;
        assert appStateProvider != null;
        this.appStateProvider = appStateProvider;
    }

    @Override
    public TravelState get() {
        return provideTravelState();
    }

    public static dagger.internal.Factory<TravelState> create(StateModule module,
                                                 Provider<AppStateStore> appStateProvider) {
        return new TravelStateFactory(module, appStateProvider);
    }

    public TravelState provideTravelState() {
        // The lookup repeats on every call, so whether callers share one store depends solely on
        // appStateProvider. A null result is rejected with a NullPointerException.
        TravelState provided = module.provideTravelState(appStateProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
