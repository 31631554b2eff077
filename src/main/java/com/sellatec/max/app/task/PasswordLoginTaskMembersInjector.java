/*
 * Injects a PasswordLoginTask: the RequestTask<Boolean> injector fills the inherited members, then
 * userState is set from its provider. create builds the injector from the same two arguments.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.UserState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordLoginTaskMembersInjector implements MembersInjector<PasswordLoginTask> {
    private final MembersInjector<RequestTask<Boolean>> membersInjector;
    private final Provider<UserState> userStateProvider;

    public PasswordLoginTaskMembersInjector(MembersInjector<RequestTask<Boolean>> membersInjector, Provider<UserState> userStateProvider) {
        // Assertions only, so null arguments pass unchecked when assertions are disabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userStateProvider != null;
        this.userStateProvider = userStateProvider;
    }

    @Override
    public void injectMembers(PasswordLoginTask instance) {
        // Fails fast on a null instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Inherited members first, then userState from a provider get.
        membersInjector.injectMembers(instance);
        instance.userState = userStateProvider.get();
    }

    public static MembersInjector<PasswordLoginTask> create(MembersInjector<RequestTask<Boolean>> membersInjector, Provider<UserState> userStateProvider) {
        return new PasswordLoginTaskMembersInjector(membersInjector, userStateProvider);
    }
}
