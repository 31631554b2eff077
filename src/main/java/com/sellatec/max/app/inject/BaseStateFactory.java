/*
 * Supplies the SocialContentView binding by asking appStateProvider for an AppStateStore and
 * passing it to StateModule.provideBaseState, which hands back that same store. Nothing is cached
 * here, so whether every caller shares one store depends on appStateProvider.
 */
package com.sellatec.max.app.inject;

import com.sellatec.max.app.state.AppStateStore;
import com.sellatec.max.app.state.SocialContentView;

import javax.inject.Provider;

public final class BaseStateFactory implements dagger.internal.Factory<SocialContentView> {
    private final StateModule module;

    private final Provider<AppStateStore> appStateProvider;

    public BaseStateFactory(StateModule module, Provider<AppStateStore> appStateProvider) {
        assert module != null;
        this.module = module;
        assert appStateProvider != null;
        this.appStateProvider = appStateProvider;
    }

    @Override
    public SocialContentView get() {
        return provideBaseState();
    }

    public static dagger.internal.Factory<SocialContentView> create(StateModule module,
                                                       Provider<AppStateStore> appStateProvider) {
        return new BaseStateFactory(module, appStateProvider);
    }

    public SocialContentView provideBaseState() {
        // appStateProvider.get() runs on every call. A null module result is turned into a
        // NullPointerException rather than returned.
        SocialContentView provided = module.provideBaseState(appStateProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
