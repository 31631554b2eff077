/*
 * Injects a FriendListTask by running the RequestTask<List<User>> members injector and then
 * assigning userState from its provider; create is a static factory for it.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.UserState;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FriendListTaskMembersInjector implements MembersInjector<FriendListTask> {
    private final MembersInjector<RequestTask<List<User>>> membersInjector;
    private final Provider<UserState> userStateProvider;

    public FriendListTaskMembersInjector(MembersInjector<RequestTask<List<User>>> membersInjector, Provider<UserState> userStateProvider) {
        // These null checks are assertions and run only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userStateProvider != null;
        this.userStateProvider = userStateProvider;
    }

    @Override
    public void injectMembers(FriendListTask instance) {
        // A null instance is rejected before either injection step.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Inherited members are injected before userState, which is read from the provider on
        // every call.
        membersInjector.injectMembers(instance);
        instance.userState = userStateProvider.get();
    }

    public static MembersInjector<FriendListTask> create(MembersInjector<RequestTask<List<User>>> membersInjector, Provider<UserState> userStateProvider) {
        return new FriendListTaskMembersInjector(membersInjector, userStateProvider);
    }
}
