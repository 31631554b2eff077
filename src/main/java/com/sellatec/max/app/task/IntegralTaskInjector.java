/*
 * Fills an IntegralTask's injected fields: the RequestTask members through a parent injector, then
 * the task's UserState from a provider. create and the constructor build the same injector.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Integral;
import com.sellatec.max.app.state.UserState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IntegralTaskInjector implements MembersInjector<IntegralTask> {
    private final MembersInjector<RequestTask<Integral>> parentInjector;
    private final Provider<UserState> userStateProvider;

    public IntegralTaskInjector(MembersInjector<RequestTask<Integral>> parentInjector, Provider<UserState> userStateProvider) {
        // These asserts only check anything when assertions are enabled.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert userStateProvider != null;
        this.userStateProvider = userStateProvider;
    }

    public static MembersInjector<IntegralTask> create(MembersInjector<RequestTask<Integral>> parentInjector, Provider<UserState> userStateProvider) {
        return new IntegralTaskInjector(parentInjector, userStateProvider);
    }

    @Override
    public void injectMembers(IntegralTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The members declared in RequestTask are injected before the subclass field is
            // assigned.
            this.parentInjector.injectMembers(instance);
            // One get call is made per task, so sharing of the UserState follows the provider's
            // binding.
            instance.userState = this.userStateProvider.get();
        }
    }
}
