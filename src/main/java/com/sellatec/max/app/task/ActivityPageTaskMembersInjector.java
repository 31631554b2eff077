/*
 * Construction only stores the injector and the provider, and nothing is fetched until
 * injectMembers. That method asks the provider afresh each time, so tasks share a TravelState only
 * when the provider hands back the same one.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.state.TravelState;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Fills a ActivityPageTask: the RequestTask<List<Activity>> members through the parent injector, then travelState.
 */
public final class ActivityPageTaskMembersInjector implements MembersInjector<ActivityPageTask> {
    private final MembersInjector<RequestTask<List<Activity>>> parentInjector;
    private final Provider<TravelState> travelStateProvider;

    public ActivityPageTaskMembersInjector(MembersInjector<RequestTask<List<Activity>>> parentInjector, Provider<TravelState> travelStateProvider) {
        // These are Java asserts, so they check only with assertions enabled.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert travelStateProvider != null;
        this.travelStateProvider = travelStateProvider;
    }

    public static MembersInjector<ActivityPageTask> create(MembersInjector<RequestTask<List<Activity>>> parentInjector, Provider<TravelState> travelStateProvider) {
        return new ActivityPageTaskMembersInjector(parentInjector, travelStateProvider);
    }

    @Override
    public void injectMembers(ActivityPageTask instance) {
        // A null task fails here with a NullPointerException before either injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        instance.travelState = travelStateProvider.get();
    }
}
