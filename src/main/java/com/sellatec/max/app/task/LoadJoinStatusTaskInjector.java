/*
 * Completes a LoadJoinStatusTask's fields: injectMembers rejects a null task, lets the parent
 * injector fill what RequestTask<Map> declares, then sets travelState from the provider. The
 * provider is called again on every injection, so each task holds whatever the provider returns at
 * that moment.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.TravelState;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Fills a LoadJoinStatusTask: the RequestTask<Map> members through the parent injector, then travelState.
 */
public final class LoadJoinStatusTaskInjector implements MembersInjector<LoadJoinStatusTask> {
    private final MembersInjector<RequestTask<Map>> parentInjector;
    private final Provider<TravelState> travelStateProvider;

    public LoadJoinStatusTaskInjector(MembersInjector<RequestTask<Map>> parentInjector, Provider<TravelState> travelStateProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert travelStateProvider != null;
        this.travelStateProvider = travelStateProvider;
    }

    public static MembersInjector<LoadJoinStatusTask> create(MembersInjector<RequestTask<Map>> parentInjector, Provider<TravelState> travelStateProvider) {
        return new LoadJoinStatusTaskInjector(parentInjector, travelStateProvider);
    }

    @Override
    public void injectMembers(LoadJoinStatusTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent runs first, so the superclass fields are in place before the subclass field
        // is set.
        parentInjector.injectMembers(instance);
        instance.travelState = travelStateProvider.get();
    }
}
