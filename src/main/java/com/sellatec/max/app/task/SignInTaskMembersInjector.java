/*
 * Completes a SignInTask: injectMembers refuses a null task, runs the parent injector for the
 * RequestTask<Boolean> members, then sets userState from the provider. The provider is called on
 * every injection.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.UserState;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a SignInTask: the RequestTask<Boolean> members through the parent injector, then userState.
 */
public final class SignInTaskMembersInjector implements MembersInjector<SignInTask> {
    private final MembersInjector<RequestTask<Boolean>> parentInjector;
    private final Provider<UserState> userStateProvider;

    public SignInTaskMembersInjector(MembersInjector<RequestTask<Boolean>> parentInjector, Provider<UserState> userStateProvider) {
        // These are checked only with assertions enabled; otherwise a null provider or parent
        // shows up as a NullPointerException inside injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert userStateProvider != null;
        this.userStateProvider = userStateProvider;
    }

    public static MembersInjector<SignInTask> create(MembersInjector<RequestTask<Boolean>> parentInjector, Provider<UserState> userStateProvider) {
        return new SignInTaskMembersInjector(parentInjector, userStateProvider);
    }

    @Override
    public void injectMembers(SignInTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members come first, then the subclass field.
        parentInjector.injectMembers(instance);
        instance.userState = userStateProvider.get();
    }
}
