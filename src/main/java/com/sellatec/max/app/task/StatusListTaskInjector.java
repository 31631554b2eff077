/*
 * Fills a StatusListTask2's injected fields: the RequestTask members through a parent injector for
 * a list of Status, then the task's statusState from a provider of SocialContentView. The create
 * factory and the constructor build the same injector.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.state.SocialContentView;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StatusListTaskInjector implements
        MembersInjector<StatusListTask2> {

    private final MembersInjector<RequestTask<List<Status>>> parentInjector;
    /**
     * Written with its fully qualified type name, but it is the same Provider type that the import
     * names.
     */
    private final javax.inject.Provider<SocialContentView> statusStateProvider;

    public StatusListTaskInjector(
            MembersInjector<RequestTask<List<Status>>> parentInjector,
            Provider<SocialContentView> statusStateProvider) {
        // These asserts only run with assertions enabled, so a null argument is otherwise stored
        // unchecked.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert statusStateProvider != null;
        this.statusStateProvider = statusStateProvider;
    }

    public static MembersInjector<StatusListTask2> create(
            MembersInjector<RequestTask<List<Status>>> parentInjector,
            Provider<SocialContentView> statusStateProvider) {
        return new StatusListTaskInjector(parentInjector, statusStateProvider);
    }

    @Override
    public void injectMembers(StatusListTask2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent injector runs first, so RequestTask's members are set before statusState.
        this.parentInjector.injectMembers(instance);
        // get is called once per task, so whether tasks share one view depends on the provider's
        // binding.
        instance.statusState = this.statusStateProvider.get();
    }
}
