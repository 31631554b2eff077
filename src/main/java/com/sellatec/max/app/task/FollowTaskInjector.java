/*
 * Fills a FollowTask's injected fields: the RequestTask members through the parent injector, then
 * the task's statusState field from a provider of SocialContentView. The create factory and the
 * constructor build the same injector.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.FindFollowResult;
import com.sellatec.max.app.state.SocialContentView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FollowTaskInjector implements MembersInjector<FollowTask> {

    private final MembersInjector<RequestTask<FindFollowResult>> parentInjector;
    /**
     * Named stateProvider, though the constructor parameter that fills it is statusStateProvider;
     * it supplies the task's statusState field.
     */
    private final Provider<SocialContentView> stateProvider;

    public FollowTaskInjector(
            MembersInjector<RequestTask<FindFollowResult>> parentInjector,
            Provider<SocialContentView> statusStateProvider) {
        // These asserts only run with assertions enabled, so a null argument would otherwise be
        // kept and fail later in injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert statusStateProvider != null;
        this.stateProvider = statusStateProvider;
    }

    public static MembersInjector<FollowTask> create(
            MembersInjector<RequestTask<FindFollowResult>> parentInjector,
            Provider<SocialContentView> statusStateProvider) {
        return new FollowTaskInjector(parentInjector, statusStateProvider);
    }

    @Override public void injectMembers(FollowTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // RequestTask's members are injected first, then the subclass field, with one get call on
        // the provider per task.
        this.parentInjector.injectMembers(instance);
        instance.statusState = this.stateProvider.get();
    }
}
