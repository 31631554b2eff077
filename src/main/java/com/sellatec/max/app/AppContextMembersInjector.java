/*
 * Injects AppContext's two package-private presenter fields for Dagger. create wraps the
 * constructor, and injectMembers runs the parent MultiDexApplication injector first, then stores
 * the current value of each provider into dataManager and serviceManager. A null target throws
 * NullPointerException rather than being skipped.
 */
package com.sellatec.max.app;

import android.support.multidex.MultiDexApplication;

import com.sellatec.max.app.presenter.LokerPresenter;
import com.sellatec.max.app.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppContextMembersInjector implements MembersInjector<AppContext> {
    private final MembersInjector<MultiDexApplication> parentInjector;
    private final Provider<MainPresenter> dataManagerProvider;
    private final Provider<LokerPresenter> serviceManagerProvider;

    public  AppContextMembersInjector(MembersInjector<MultiDexApplication> parentInjector, Provider<MainPresenter> dataManagerProvider, Provider<LokerPresenter> serviceManagerProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument
        // surfaces later, in injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert serviceManagerProvider != null;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    public static MembersInjector<AppContext> create(MembersInjector<MultiDexApplication> parentInjector, Provider<MainPresenter> dataManagerProvider, Provider<LokerPresenter> serviceManagerProvider) {
        return new AppContextMembersInjector(parentInjector, dataManagerProvider, serviceManagerProvider);
    }

    @Override
    public void injectMembers(AppContext instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Superclass members are injected before this class's own fields.
            this.parentInjector.injectMembers(instance);
            // Each call takes a fresh get() from its provider; whether that yields a new object
            // depends on the provider's binding.
            instance.dataManager = this.dataManagerProvider.get();
            instance.serviceManager = this.serviceManagerProvider.get();
        }
    }
}
