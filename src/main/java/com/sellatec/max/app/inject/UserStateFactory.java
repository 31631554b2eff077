/*
 * Exposes the application store as a UserState by fetching an AppStateStore from appStateProvider
 * and handing it to StateModule.provideUserState, which returns that object unchanged.
 */
package com.sellatec.max.app.inject;

import com.sellatec.max.app.state.AppStateStore;
import com.sellatec.max.app.state.UserState;

import javax.inject.Provider;

public final class UserStateFactory implements dagger.internal.Factory<UserState> {
    private final StateModule module;

    private final Provider<AppStateStore> appStateProvider;

    public UserStateFactory(StateModule module, Provider<AppStateStore> appStateProvider) {
        // These checks take effect only under -ea. Otherwise a null module or provider is kept and
        // fails inside provideUserState.
        assert module != null;
        this.module = module;
        assert appStateProvider != null;
        this.appStateProvider = appStateProvider;
    }

    @Override
    public UserState get() {
        return provideUserState();
    }

    public static dagger.internal.Factory<UserState> create(StateModule module,
                                               Provider<AppStateStore> appStateProvider) {
        return new UserStateFactory(module, appStateProvider);
    }

    public UserState provideUserState() {
        // This factory caches nothing, so every get() consults appStateProvider again.
        UserState provided = module.provideUserState(appStateProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
