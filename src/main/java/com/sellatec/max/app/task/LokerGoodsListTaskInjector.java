/*
 * Fills a LokerGoodsListTask's injected fields: the RequestTask members through a parent injector
 * for a list of LokerGoods, then the task's LokerState from a provider. create and the constructor
 * build the same injector.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.state.LokerState;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LokerGoodsListTaskInjector implements MembersInjector<LokerGoodsListTask> {

    private final MembersInjector<RequestTask<List<LokerGoods>>> parentInjector;
    private final Provider<LokerState> lokerStateProvider;

    public LokerGoodsListTaskInjector(MembersInjector<RequestTask<List<LokerGoods>>> parentInjector, Provider<LokerState> lokerStateProvider) {
        // Assertions run only when enabled, so a null argument may otherwise reach the fields.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert lokerStateProvider != null;
        this.lokerStateProvider = lokerStateProvider;
    }

    public static MembersInjector<LokerGoodsListTask> create(MembersInjector<RequestTask<List<LokerGoods>>> parentInjector, Provider<LokerState> lokerStateProvider) {
        return new LokerGoodsListTaskInjector(parentInjector, lokerStateProvider);
    }

    @Override
    public void injectMembers(LokerGoodsListTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The parent injector runs first, so RequestTask's members are set before lokerState.
            this.parentInjector.injectMembers(instance);
            // get is called once per task, so whether tasks share one LokerState depends on the
            // provider's binding.
            instance.lokerState = this.lokerStateProvider.get();
        }
    }
}
