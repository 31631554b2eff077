/*
 * Completes a MentionTask: after a null check, the parent injector fills the RequestTask<Boolean>
 * fields, and then userState comes from the provider, which MentionTask needs in onSuccess and
 * onError.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.UserState;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a MentionTask: the RequestTask<Boolean> members through the parent injector, then userState.
 */
public final class MentionTaskMembersInjector implements MembersInjector<MentionTask> {
    private final MembersInjector<RequestTask<Boolean>> parentInjector;
    private final Provider<UserState> userStateProvider;

    public MentionTaskMembersInjector(MembersInjector<RequestTask<Boolean>> parentInjector, Provider<UserState> userStateProvider) {
        // These checks run only with assertions enabled; otherwise a null surfaces later, in
        // injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert userStateProvider != null;
        this.userStateProvider = userStateProvider;
    }

    public static MembersInjector<MentionTask> create(MembersInjector<RequestTask<Boolean>> parentInjector, Provider<UserState> userStateProvider) {
        return new MentionTaskMembersInjector(parentInjector, userStateProvider);
    }

    @Override
    public void injectMembers(MentionTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent goes first, so inherited fields are set before userState.
        parentInjector.injectMembers(instance);
        instance.userState = userStateProvider.get();
    }
}
