/*
 * Fills a BannerTask's injected fields: the RequestTask members through the parent injector, then
 * the task's TravelState from a provider. Callers get an instance from create or the constructor
 * and then call injectMembers once per task.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.state.TravelState;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BannerTaskInjector implements MembersInjector<BannerTask> {
    private final MembersInjector<RequestTask<List<Banner>>> parentInjector;
    private final Provider<TravelState> travelStateProvider;

    public BannerTaskInjector(
            MembersInjector<RequestTask<List<Banner>>> parentInjector, Provider<TravelState> travelStateProvider) {
        // These asserts only check anything when the JVM runs with assertions enabled; otherwise a
        // null argument passes silently.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert travelStateProvider != null;
        this.travelStateProvider = travelStateProvider;
    }

    public static MembersInjector<BannerTask> create(
            MembersInjector<RequestTask<List<Banner>>> parentInjector,
            Provider<TravelState> travelStateProvider) {
        return new BannerTaskInjector(parentInjector, travelStateProvider);
    }

    @Override
    public void injectMembers(BannerTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent injector runs first, so the fields declared in RequestTask are filled before
        // the task's own field.
        this.parentInjector.injectMembers(instance);
        // A new get call is made for every task injected; sharing of the TravelState depends on
        // the provider's binding.
        instance.travelState = this.travelStateProvider.get();
    }
}
