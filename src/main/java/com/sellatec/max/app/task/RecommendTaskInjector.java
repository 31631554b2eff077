/*
 * Fills a RecommendTask's injected fields: the RequestTask members through a parent injector for a
 * list of Recommend, then the task's UserState from a provider. create and the constructor build
 * the same injector.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Recommend;
import com.sellatec.max.app.state.UserState;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RecommendTaskInjector implements MembersInjector<RecommendTask> {

    private final MembersInjector<RequestTask<List<Recommend>>> parentInjector;
    private final Provider<UserState> userStateProvider;

    public RecommendTaskInjector(
            MembersInjector<RequestTask<List<Recommend>>> parentInjector, Provider<UserState> userStateProvider) {
        // Assertions are checked only when enabled, so a null argument may otherwise be accepted
        // here.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert userStateProvider != null;
        this.userStateProvider = userStateProvider;
    }

    public static MembersInjector<RecommendTask> create(
            MembersInjector<RequestTask<List<Recommend>>> parentInjector, Provider<UserState> userStateProvider) {
        return new RecommendTaskInjector(parentInjector, userStateProvider);
    }

    @Override
    public void injectMembers(RecommendTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The members declared in RequestTask are injected before the subclass field is set.
        this.parentInjector.injectMembers(instance);
        // Each injected task causes one get call on the provider; sharing depends on its binding.
        instance.userState = this.userStateProvider.get();
    }
}
