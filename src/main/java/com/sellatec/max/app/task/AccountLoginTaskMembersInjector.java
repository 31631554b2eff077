/*
 * create and the constructor only store the two collaborators; the work happens in injectMembers,
 * once per task. The provider is asked again at every injection, so each task gets whatever the
 * provider returns at that moment.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.state.UserState;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a AccountLoginTask: the RequestTask<Account> members through the parent injector, then userState.
 */
public final class AccountLoginTaskMembersInjector implements MembersInjector<AccountLoginTask> {
    private final MembersInjector<RequestTask<Account>> parentInjector;
    private final Provider<UserState> userStateProvider;

    public AccountLoginTaskMembersInjector(MembersInjector<RequestTask<Account>> parentInjector, Provider<UserState> userStateProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null collaborator
        // shows up first when injectMembers uses it.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert userStateProvider != null;
        this.userStateProvider = userStateProvider;
    }

    public static MembersInjector<AccountLoginTask> create(MembersInjector<RequestTask<Account>> parentInjector, Provider<UserState> userStateProvider) {
        return new AccountLoginTaskMembersInjector(parentInjector, userStateProvider);
    }

    @Override
    public void injectMembers(AccountLoginTask instance) {
        // Checked before anything is injected, so a null task leaves no member half-filled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        instance.userState = userStateProvider.get();
    }
}
