/*
 * Holds the parent injector and a TravelState provider and applies them to each task passed to
 * injectMembers; create is a static shortcut for the constructor. The provider is called on every
 * injection, so tasks share one TravelState only if the provider returns the same one.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.state.TravelState;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Fills a ActivityListTask: the RequestTask<List<Activity>> members through the parent injector, then travelState.
 */
public final class ActivityListTaskMembersInjector implements MembersInjector<ActivityListTask> {
    private final MembersInjector<RequestTask<List<Activity>>> parentInjector;
    private final Provider<TravelState> travelStateProvider;

    public ActivityListTaskMembersInjector(MembersInjector<RequestTask<List<Activity>>> parentInjector, Provider<TravelState> travelStateProvider) {
        // Assertions are off unless enabled at runtime, so these lines may check nothing; a null
        // collaborator would then fail inside injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert travelStateProvider != null;
        this.travelStateProvider = travelStateProvider;
    }

    public static MembersInjector<ActivityListTask> create(MembersInjector<RequestTask<List<Activity>>> parentInjector, Provider<TravelState> travelStateProvider) {
        return new ActivityListTaskMembersInjector(parentInjector, travelStateProvider);
    }

    @Override
    public void injectMembers(ActivityListTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        instance.travelState = travelStateProvider.get();
    }
}
