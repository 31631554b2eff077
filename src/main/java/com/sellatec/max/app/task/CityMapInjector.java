/*
 * Fills a CityMapTask's injected fields: the RequestTask members through a parent injector typed
 * for a map of city lists, then the task's TravelState from a provider. create and the constructor
 * produce the same injector.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.City;
import com.sellatec.max.app.state.TravelState;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CityMapInjector implements MembersInjector<CityMapTask> {
    private final MembersInjector<RequestTask<Map<String, List<City>>>> parentInjector;
    private final Provider<TravelState> travelStateProvider;

    public CityMapInjector(MembersInjector<RequestTask<Map<String, List<City>>>> parentInjector, Provider<TravelState> travelStateProvider) {
        // Assertions only take effect when enabled at runtime, so these checks do not stop a null
        // argument in a normal run.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert travelStateProvider != null;
        this.travelStateProvider = travelStateProvider;
    }

    public static MembersInjector<CityMapTask> create(MembersInjector<RequestTask<Map<String, List<City>>>> parentInjector, Provider<TravelState> travelStateProvider) {
        return new CityMapInjector(parentInjector, travelStateProvider);
    }

    @Override
    public void injectMembers(CityMapTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The members declared in RequestTask are injected before the subclass field.
            this.parentInjector.injectMembers(instance);
            // The provider is consulted on each call, so each task gets whatever instance its
            // binding yields.
            instance.travelState = this.travelStateProvider.get();
        }
    }
}
