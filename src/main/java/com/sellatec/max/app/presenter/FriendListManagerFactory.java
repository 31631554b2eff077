/*
 * Builds UserPresenter instances for Dagger. Each get call constructs a new presenter from the
 * current values of three providers, then runs the members injector on it, so field injection is
 * done before the instance is returned. The factory keeps no instance, so every call yields a
 * fresh presenter.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.state.UserState;
import com.sellatec.max.app.util.ResultCallback;
import com.sellatec.max.app.util.TaskExecutor;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FriendListManagerFactory implements Factory<UserPresenter> {
    private final MembersInjector<UserPresenter> membersInjector;
    private final Provider<TaskExecutor> configProvider;
    private final Provider<ResultCallback> storeProvider;
    private final Provider<UserState> userStateProvider;

    public FriendListManagerFactory(MembersInjector<UserPresenter> membersInjector,
                                    Provider<TaskExecutor> configProvider,
                                    Provider<ResultCallback> storeProvider,
                                    Provider<UserState> userStateProvider) {
        // These null checks are assert statements, so they run only when the JVM has assertions
        // enabled; otherwise a null provider is stored and fails later in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert userStateProvider != null;
        this.userStateProvider = userStateProvider;
    }

    /**
     * Static entry point that builds the same object as the constructor but exposes only the
     * Factory interface type.
     */
    public static Factory<UserPresenter> create(
            MembersInjector<UserPresenter> membersInjector,
            Provider<TaskExecutor> configProvider,
            Provider<ResultCallback> storeProvider,
            Provider<UserState> userStateProvider) {
        return new FriendListManagerFactory(membersInjector, configProvider, storeProvider, userStateProvider);
    }

    /**
     * Constructor arguments are read from the providers first; member injection follows because
     * injectMembers works on an already constructed object.
     */
    public UserPresenter newInstance() {
        UserPresenter instance =
                new UserPresenter(configProvider.get(), storeProvider.get(), userStateProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    @Override
    public UserPresenter get() {
        return newInstance();
    }
}
