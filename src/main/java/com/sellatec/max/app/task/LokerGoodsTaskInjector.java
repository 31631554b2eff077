/*
 * Fills a LokerGoodsTask's injected fields: the RequestTask members through the parent injector,
 * then the task's TravelState from a provider. create and the constructor build the same injector.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.state.TravelState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LokerGoodsTaskInjector implements MembersInjector<LokerGoodsTask> {
	private final MembersInjector<RequestTask<LokerGoods>> parentInjector;
	private final Provider<TravelState> travelStateProvider;

	public LokerGoodsTaskInjector(MembersInjector<RequestTask<LokerGoods>> parentInjector,
			Provider<TravelState> travelStateProvider) {
		// These checks only take effect with assertions enabled at runtime.
		assert parentInjector != null;
		this.parentInjector = parentInjector;
		assert travelStateProvider != null;
		this.travelStateProvider = travelStateProvider;
	}

	public static MembersInjector<LokerGoodsTask> create(MembersInjector<RequestTask<LokerGoods>> parentInjector,
			Provider<TravelState> travelStateProvider) {
		return new LokerGoodsTaskInjector(parentInjector, travelStateProvider);
	}

	@Override
	public void injectMembers(LokerGoodsTask instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// The members declared in RequestTask are injected before the subclass field.
			this.parentInjector.injectMembers(instance);
			// One get call is made per task; sharing of the TravelState follows the provider's
			// binding.
			instance.travelState = this.travelStateProvider.get();
		}
	}
}
