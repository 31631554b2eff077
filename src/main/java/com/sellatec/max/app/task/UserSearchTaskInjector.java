/*
 * Fills a UserSearchTask's injected fields: the RequestTask members through a parent injector for
 * a list of User, then the task's TravelState from a provider. create and the constructor build
 * the same injector.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.TravelState;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserSearchTaskInjector implements MembersInjector<UserSearchTask> {
	private final MembersInjector<RequestTask<List<User>>> parentInjector;
	private final Provider<TravelState> travelStateProvider;

	public UserSearchTaskInjector(MembersInjector<RequestTask<List<User>>> parentInjector,
			Provider<TravelState> travelStateProvider) {
		// Assertions check these arguments only when enabled, so a null may otherwise be stored.
		assert parentInjector != null;
		this.parentInjector = parentInjector;
		assert travelStateProvider != null;
		this.travelStateProvider = travelStateProvider;
	}

	public static MembersInjector<UserSearchTask> create(MembersInjector<RequestTask<List<User>>> parentInjector,
			Provider<TravelState> travelStateProvider) {
		return new UserSearchTaskInjector(parentInjector, travelStateProvider);
	}

	@Override
	public void injectMembers(UserSearchTask instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// RequestTask's members are injected first, then the subclass field.
			this.parentInjector.injectMembers(instance);
			// The provider is asked once per task, so whether tasks share a TravelState depends on
			// its binding.
			instance.travelState = this.travelStateProvider.get();
		}
	}
}
