/*
 * create builds the injector from a parent injector and a TravelState provider. injectMembers then
 * fills one task per call and reads the provider each time rather than caching a value, so whether
 * tasks share a TravelState depends on the provider.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.ActivityTag;
import com.sellatec.max.app.state.TravelState;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Fills a ActivityTagListTask: the RequestTask<List<ActivityTag>> members through the parent injector, then travelState.
 */
public final class ActivityTagListTaskMembersInjector implements MembersInjector<ActivityTagListTask> {
    private final MembersInjector<RequestTask<List<ActivityTag>>> parentInjector;
    private final Provider<TravelState> travelStateProvider;

    public ActivityTagListTaskMembersInjector(MembersInjector<RequestTask<List<ActivityTag>>> parentInjector, Provider<TravelState> travelStateProvider) {
        // Only enforced when assertions are enabled; with them off, a null collaborator surfaces
        // later, on first use in injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert travelStateProvider != null;
        this.travelStateProvider = travelStateProvider;
    }

    public static MembersInjector<ActivityTagListTask> create(MembersInjector<RequestTask<List<ActivityTag>>> parentInjector, Provider<TravelState> travelStateProvider) {
        return new ActivityTagListTaskMembersInjector(parentInjector, travelStateProvider);
    }

    @Override
    public void injectMembers(ActivityTagListTask instance) {
        // Rejects a null task up front, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        instance.travelState = travelStateProvider.get();
    }
}
