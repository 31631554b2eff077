/*
 * Fills a UserListTask's injected fields: the RequestTask members through a parent injector for a
 * list of User, then the task's TravelState from a provider. create and the constructor produce
 * the same injector.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.TravelState;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserListTaskInjector implements MembersInjector<UserListTask> {
	private final MembersInjector<RequestTask<List<User>>> parentInjector;
	private final Provider<TravelState> travelStateProvider;

	public UserListTaskInjector(MembersInjector<RequestTask<List<User>>> parentInjector,
			Provider<TravelState> travelStateProvider) {
		// These asserts only take effect when assertions are enabled at runtime.
		assert parentInjector != null;
		this.parentInjector = parentInjector;
		assert travelStateProvider != null;
		this.travelStateProvider = travelStateProvider;
	}

	public static MembersInjector<UserListTask> create(MembersInjector<RequestTask<List<User>>> parentInjector,
			Provider<TravelState> travelStateProvider) {
		return new UserListTaskInjector(parentInjector, travelStateProvider);
	}

	@Override
	public void injectMembers(UserListTask instance) {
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
