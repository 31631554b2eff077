/*
 * Completes a StatusListTask, which needs userState in onSuccess: injectMembers throws
 * NullPointerException for a null task, has the parent injector fill the RequestTask<List<Status>>
 * fields, then takes a UserState from the provider. The create factory only wraps the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.state.UserState;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Fills a StatusListTask: the RequestTask<List<Status>> members through the parent injector, then userState.
 */
public final class StatusListTaskMembersInjector implements MembersInjector<StatusListTask> {
    private final MembersInjector<RequestTask<List<Status>>> parentInjector;
    private final Provider<UserState> userStateProvider;

    public StatusListTaskMembersInjector(MembersInjector<RequestTask<List<Status>>> parentInjector, Provider<UserState> userStateProvider) {
        // The assert checks apply only when assertions are enabled at run time.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert userStateProvider != null;
        this.userStateProvider = userStateProvider;
    }

    public static MembersInjector<StatusListTask> create(MembersInjector<RequestTask<List<Status>>> parentInjector, Provider<UserState> userStateProvider) {
        return new StatusListTaskMembersInjector(parentInjector, userStateProvider);
    }

    @Override
    public void injectMembers(StatusListTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent goes first, so inherited members are set before userState.
        parentInjector.injectMembers(instance);
        instance.userState = userStateProvider.get();
    }
}
