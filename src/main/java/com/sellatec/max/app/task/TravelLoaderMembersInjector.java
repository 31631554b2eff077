/*
 * Injects a TravelQueryTask: the RequestTask<String> members injector fills the inherited members,
 * then the travelState field is taken from its provider. create builds this injector from the same
 * two arguments.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.TravelState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelLoaderMembersInjector implements MembersInjector<TravelQueryTask> {
    private final MembersInjector<RequestTask<String>> membersInjector;
    private final Provider<TravelState> travelStateProvider;

    public TravelLoaderMembersInjector(MembersInjector<RequestTask<String>> membersInjector, Provider<TravelState> travelStateProvider) {
        // Null checks are assertions and only run with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert travelStateProvider != null;
        this.travelStateProvider = travelStateProvider;
    }

    @Override
    public void injectMembers(TravelQueryTask instance) {
        // A null instance throws before either step.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        membersInjector.injectMembers(instance);
        // Written after the inherited members, from one provider get per injection.
        instance.travelState = travelStateProvider.get();
    }

    public static MembersInjector<TravelQueryTask> create(MembersInjector<RequestTask<String>> membersInjector, Provider<TravelState> travelStateProvider) {
        return new TravelLoaderMembersInjector(membersInjector, travelStateProvider);
    }
}
