/*
 * Builds MainPresenter instances for Dagger. It holds one Provider per constructor argument plus a
 * MembersInjector. Each get or createInstance call asks every provider for a value, constructs a
 * new presenter and then injects its members. Nothing is cached here, so whether arguments are
 * shared between presenters depends on the providers passed in.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.state.AppStateStore;
import com.sellatec.max.app.util.ResultCallback;
import com.sellatec.max.app.util.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get returns Object; create returns the same object as
 * Factory<MainPresenter> through an unchecked conversion.
 */
public final class PresenterFactory implements Factory {
    private final MembersInjector<MainPresenter> membersInjector;
    private final Provider<TaskExecutor> utilProvider;
    private final Provider<ResultCallback> settingsProvider;
    private final Provider<AppStateStore> stateProvider;
    private final Provider<DynamicPresenter> controllerProvider;
    private final Provider<TravelPresenter> navigatorProvider;
    private final Provider<UserPresenter> dataProvider;
    private final Provider<IMPresenter> eventProvider;
    private final Provider<LokerPresenter> resourceProvider;

    public PresenterFactory(MembersInjector<MainPresenter> membersInjector,
            Provider<TaskExecutor> utilProvider,
            Provider<ResultCallback> settingsProvider,
            Provider<AppStateStore> stateProvider,
            Provider<DynamicPresenter> controllerProvider,
            Provider<TravelPresenter> navigatorProvider,
            Provider<UserPresenter> dataProvider,
            Provider<IMPresenter> eventProvider,
            Provider<LokerPresenter> resourceProvider) {
        // These null checks run only when assertions are enabled; without them a null provider is
        // accepted here and only surfaces as a NullPointerException when createInstance calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert utilProvider != null;
        this.utilProvider = utilProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert stateProvider != null;
        this.stateProvider = stateProvider;
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert eventProvider != null;
        this.eventProvider = eventProvider;
        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Static entry point that only forwards its arguments to the constructor, in the same order.
     */
    public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector,
            Provider<TaskExecutor> utilProvider,
            Provider<ResultCallback> settingsProvider,
            Provider<AppStateStore> stateProvider,
            Provider<DynamicPresenter> controllerProvider,
            Provider<TravelPresenter> navigatorProvider,
            Provider<UserPresenter> dataProvider,
            Provider<IMPresenter> eventProvider,
            Provider<LokerPresenter> resourceProvider) {
        return new PresenterFactory(membersInjector, utilProvider, settingsProvider, stateProvider,
                controllerProvider, navigatorProvider, dataProvider, eventProvider,
                resourceProvider);
    }

    public MainPresenter createInstance() {
        // Each provider's get is called once per new presenter, in this argument order, which must
        // match the MainPresenter constructor.
        MainPresenter instance = new MainPresenter(this.utilProvider.get(),
                this.settingsProvider.get(), this.stateProvider.get(), this.controllerProvider.get(),
                this.navigatorProvider.get(), this.dataProvider.get(), this.eventProvider.get(),
                this.resourceProvider.get());
        // Members are injected only after the constructor returns, so the constructor cannot rely
        // on any field the injector fills.
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    @Override
    public Object get() {
        return createInstance();
    }
}
