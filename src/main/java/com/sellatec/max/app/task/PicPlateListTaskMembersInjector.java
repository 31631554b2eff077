/*
 * Completes a PicPlateListTask, whose onSuccess relies on travelState: injectMembers throws on a
 * null task, lets the parent injector set the fields of RequestTask<List<PicPlate>>, then stores
 * the provider's TravelState. Both collaborators are fixed when the injector is built, either
 * through the constructor or through the equivalent create factory.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.PicPlate;
import com.sellatec.max.app.state.TravelState;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Fills a PicPlateListTask: the RequestTask<List<PicPlate>> members through the parent injector, then travelState.
 */
public final class PicPlateListTaskMembersInjector implements MembersInjector<PicPlateListTask> {
    private final MembersInjector<RequestTask<List<PicPlate>>> parentInjector;
    private final Provider<TravelState> travelStateProvider;

    public PicPlateListTaskMembersInjector(MembersInjector<RequestTask<List<PicPlate>>> parentInjector, Provider<TravelState> travelStateProvider) {
        // Assertions guard these arguments only when they are enabled at run time.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert travelStateProvider != null;
        this.travelStateProvider = travelStateProvider;
    }

    public static MembersInjector<PicPlateListTask> create(MembersInjector<RequestTask<List<PicPlate>>> parentInjector, Provider<TravelState> travelStateProvider) {
        return new PicPlateListTaskMembersInjector(parentInjector, travelStateProvider);
    }

    @Override
    public void injectMembers(PicPlateListTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent injector runs before travelState is set, so inherited members are ready
        // first.
        parentInjector.injectMembers(instance);
        instance.travelState = travelStateProvider.get();
    }
}
