/*
 * Fills an ActivityTask's injected fields in two steps: the members declared in RequestTask go
 * through a parent injector, then the task's own TravelState comes from a provider. The static
 * create factory and the constructor build the same object.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.state.TravelState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ActivityTaskInjector implements MembersInjector<ActivityTask> {
    private final MembersInjector<RequestTask<Activity>> parentInjector;
    private final Provider<TravelState> travelStateProvider;

    public ActivityTaskInjector(MembersInjector<RequestTask<Activity>> parentInjector, Provider<TravelState> travelStateProvider) {
        // Java asserts only run when assertions are enabled, so a null argument may otherwise pass
        // here and only fail later inside injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert travelStateProvider != null;
        this.travelStateProvider = travelStateProvider;
    }

    public static MembersInjector<ActivityTask> create(MembersInjector<RequestTask<Activity>> parentInjector, Provider<TravelState> travelStateProvider) {
        return new ActivityTaskInjector(parentInjector, travelStateProvider);
    }

    @Override
    public void injectMembers(ActivityTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.parentInjector.injectMembers(instance);
            // The provider is asked once per injected task, so whether tasks share one TravelState
            // depends on how that provider is bound.
            instance.travelState = this.travelStateProvider.get();
        }
    }
}
