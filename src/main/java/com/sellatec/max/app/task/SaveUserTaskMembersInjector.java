/*
 * Injects a SaveUserTask: the RequestTask<User> members injector runs first, then userState is
 * assigned from its provider. create is a static factory over the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.UserState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveUserTaskMembersInjector implements MembersInjector<SaveUserTask> {
    private final MembersInjector<RequestTask<User>> membersInjector;
    private final Provider<UserState> userStateProvider;

    public SaveUserTaskMembersInjector(MembersInjector<RequestTask<User>> membersInjector, Provider<UserState> userStateProvider) {
        // assert-based checks, active only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userStateProvider != null;
        this.userStateProvider = userStateProvider;
    }

    @Override
    public void injectMembers(SaveUserTask instance) {
        // Null instances are refused with NullPointerException before any injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        membersInjector.injectMembers(instance);
        // Set after the inherited members, with one provider get per call.
        instance.userState = userStateProvider.get();
    }

    public static MembersInjector<SaveUserTask> create(MembersInjector<RequestTask<User>> membersInjector, Provider<UserState> userStateProvider) {
        return new SaveUserTaskMembersInjector(membersInjector, userStateProvider);
    }
}
