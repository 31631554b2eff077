/*
 * Builds TravelPresenter instances for dependency injection: each get() pulls values from the
 * three providers for the constructor, then lets the members injector fill the remaining injected
 * members. create() is a static shorthand for the constructor.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.state.TravelState;
import com.sellatec.max.app.util.ResultCallback;
import com.sellatec.max.app.util.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TravelPresenterFactory implements Factory<TravelPresenter> {
	private final MembersInjector<TravelPresenter> membersInjector;
	private final Provider<TaskExecutor> dataStoreProvider;
	private final Provider<ResultCallback> sessionProvider;
	private final Provider<TravelState> travelStateProvider;

	public TravelPresenterFactory(MembersInjector<TravelPresenter> membersInjector, Provider<TaskExecutor> dataStoreProvider,
			Provider<ResultCallback> sessionProvider, Provider<TravelState> travelStateProvider) {
		// These asserts run only when the JVM enables assertions; otherwise a null provider is
		// accepted here and fails later in get().
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert dataStoreProvider != null;
		this.dataStoreProvider = dataStoreProvider;
		assert sessionProvider != null;
		this.sessionProvider = sessionProvider;
		assert travelStateProvider != null;
		this.travelStateProvider = travelStateProvider;
	}

	@Override
	public TravelPresenter get() {
		// Nothing is cached: every call builds a new presenter and asks each provider again.
		TravelPresenter instance = new TravelPresenter(this.dataStoreProvider.get(), this.sessionProvider.get(),
				this.travelStateProvider.get());
		// Member injection runs after construction, so injected members are not yet set inside the
		// TravelPresenter constructor.
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<TravelPresenter> create(MembersInjector<TravelPresenter> membersInjector,
			Provider<TaskExecutor> dataStoreProvider, Provider<ResultCallback> sessionProvider,
			Provider<TravelState> travelStateProvider) {
		return new TravelPresenterFactory(membersInjector, dataStoreProvider, sessionProvider, travelStateProvider);
	}
}
