/*
 * Fills a GoodsTask's injected fields: first the RequestTask members through the parent injector,
 * then the task's TravelState from a provider. create and the constructor produce the same
 * injector.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.state.TravelState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GoodsTaskInjector implements MembersInjector<GoodsTask> {
    private final MembersInjector<RequestTask<Goods>> parentInjector;
    private final Provider<TravelState> travelStateProvider;

    public GoodsTaskInjector(MembersInjector<RequestTask<Goods>> parentInjector, Provider<TravelState> travelStateProvider) {
        // The asserts check their arguments only when assertions are enabled at runtime.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert travelStateProvider != null;
        this.travelStateProvider = travelStateProvider;
    }

    public static MembersInjector<GoodsTask> create(MembersInjector<RequestTask<Goods>> parentInjector, Provider<TravelState> travelStateProvider) {
        return new GoodsTaskInjector(parentInjector, travelStateProvider);
    }

    @Override
    public void injectMembers(GoodsTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The parent injector goes first, so RequestTask's members are set before the subclass
            // field.
            this.parentInjector.injectMembers(instance);
            // Each injected task triggers one get call; sharing depends on the provider's binding.
            instance.travelState = this.travelStateProvider.get();
        }
    }
}
