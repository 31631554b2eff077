/*
 * Fills a CheckUpdateTask's injected members: first everything the RequestTask<UpdateInfo>
 * injector sets, then the appState field from its provider. create is a plain factory over the
 * same constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.UpdateInfo;
import com.sellatec.max.app.state.AppStateStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckUpdateTaskMembersInjector implements MembersInjector<CheckUpdateTask> {
    private final MembersInjector<RequestTask<UpdateInfo>> membersInjector;
    private final Provider<AppStateStore> appStateProvider;

    public CheckUpdateTaskMembersInjector(MembersInjector<RequestTask<UpdateInfo>> membersInjector, Provider<AppStateStore> appStateProvider) {
        // These are Java assertions, so the null checks only run when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appStateProvider != null;
        this.appStateProvider = appStateProvider;
    }

    @Override
    public void injectMembers(CheckUpdateTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Superclass members go in first; appState is set last, from a provider get made on every
        // injection call.
        membersInjector.injectMembers(instance);
        instance.appState = appStateProvider.get();
    }

    public static MembersInjector<CheckUpdateTask> create(MembersInjector<RequestTask<UpdateInfo>> membersInjector, Provider<AppStateStore> appStateProvider) {
        return new CheckUpdateTaskMembersInjector(membersInjector, appStateProvider);
    }
}
