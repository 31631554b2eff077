/*
 * Binds one AppStateStore, built around the Otto Bus, and publishes it under five narrower types.
 * Each narrow method returns its argument unchanged, so AppStateStore must implement every one of
 * those types for this to compile.
 */
package com.sellatec.max.app.inject;

import com.sellatec.max.app.state.AppStateStore;
import com.sellatec.max.app.state.IMState;
import com.sellatec.max.app.state.LokerState;
import com.sellatec.max.app.state.SocialContentView;
import com.sellatec.max.app.state.TravelState;
import com.sellatec.max.app.state.UserState;

import dagger.Provides;

import javax.inject.Singleton;

public class StateModule {
    @Provides
    @Singleton
    public AppStateStore provideAppState(com.squareup.otto.Bus bus){
        return new AppStateStore(bus);
    }

    @Provides
    public SocialContentView provideBaseState(AppStateStore appState){
        return appState;
    }

    @Provides
    public UserState provideUserState(AppStateStore appState){
        return appState;
    }

    @Provides
    public TravelState provideTravelState(AppStateStore appState){
        return appState;
    }

    @Provides
    public IMState provideIMState(AppStateStore appState){
        return appState;
    }

    @Provides
    public LokerState provideLokerState(AppStateStore appState){
        return appState;
    }
}
