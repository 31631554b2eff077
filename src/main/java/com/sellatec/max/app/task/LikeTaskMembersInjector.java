/*
 * Sets up a LikeTask after it is built: injectMembers hands the instance to the parent injector
 * for the fields that RequestTask<Map> declares, and only then stores a TravelState taken from the
 * provider. Both collaborators are fixed at construction, and create does exactly what the
 * constructor does.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.TravelState;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Fills a LikeTask: the RequestTask<Map> members through the parent injector, then travelState.
 */
public final class LikeTaskMembersInjector implements MembersInjector<LikeTask> {
    private final MembersInjector<RequestTask<Map>> parentInjector;
    private final Provider<TravelState> travelStateProvider;

    public LikeTaskMembersInjector(MembersInjector<RequestTask<Map>> parentInjector, Provider<TravelState> travelStateProvider) {
        // These null checks run only when assertions are enabled; otherwise a null collaborator
        // first fails inside injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert travelStateProvider != null;
        this.travelStateProvider = travelStateProvider;
    }

    public static MembersInjector<LikeTask> create(MembersInjector<RequestTask<Map>> parentInjector, Provider<TravelState> travelStateProvider) {
        return new LikeTaskMembersInjector(parentInjector, travelStateProvider);
    }

    @Override
    public void injectMembers(LikeTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        instance.travelState = travelStateProvider.get();
    }
}
