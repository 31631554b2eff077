/*
 * Fills a GoodsListTask's injected fields: the RequestTask members through a parent injector for a
 * list of Goods, then the task's UserState from a provider. create and the constructor build the
 * same injector.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.state.UserState;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GoodsListTaskInjector implements MembersInjector<GoodsListTask> {

    private final MembersInjector<RequestTask<List<Goods>>> parentInjector;
    private final Provider<UserState> userStateProvider;

    public GoodsListTaskInjector(MembersInjector<RequestTask<List<Goods>>> parentInjector, Provider<UserState> userStateProvider) {
        // Assertions only run when enabled, so without them a null argument is accepted here.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert userStateProvider != null;
        this.userStateProvider = userStateProvider;
    }

    public static MembersInjector<GoodsListTask> create(MembersInjector<RequestTask<List<Goods>>> parentInjector, Provider<UserState> userStateProvider) {
        return new GoodsListTaskInjector(parentInjector, userStateProvider);
    }

    @Override
    public void injectMembers(GoodsListTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The parent injector runs before the subclass field is set, so the RequestTask
            // members are already in place when userState is assigned.
            this.parentInjector.injectMembers(instance);
            // get is called once per task, so whether tasks share a UserState depends on the
            // provider's binding.
            instance.userState = this.userStateProvider.get();
        }
    }
}
