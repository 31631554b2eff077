/*
 * Completes injection of a FetchUserListTask by running the RequestTask<List<User>> members
 * injector and then setting userState from its provider; create is a static shortcut to the
 * constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.UserState;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FetchUserListTaskMembersInjector implements MembersInjector<FetchUserListTask> {
    private final MembersInjector<RequestTask<List<User>>> membersInjector;
    private final Provider<UserState> userStateProvider;

    public FetchUserListTaskMembersInjector(MembersInjector<RequestTask<List<User>>> membersInjector, Provider<UserState> userStateProvider) {
        // Assertions, so these checks are active only when the JVM runs with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userStateProvider != null;
        this.userStateProvider = userStateProvider;
    }

    @Override
    public void injectMembers(FetchUserListTask instance) {
        // A null instance fails here with NullPointerException before any injector runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The inherited members are set before userState.
        membersInjector.injectMembers(instance);
        instance.userState = userStateProvider.get();
    }

    public static MembersInjector<FetchUserListTask> create(MembersInjector<RequestTask<List<User>>> membersInjector, Provider<UserState> userStateProvider) {
        return new FetchUserListTaskMembersInjector(membersInjector, userStateProvider);
    }
}
