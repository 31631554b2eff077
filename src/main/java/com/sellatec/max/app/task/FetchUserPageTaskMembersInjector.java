/*
 * Injects a FetchUserPageTask in two steps, the RequestTask<List<User>> members first and then the
 * userState field from its provider; create wraps the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.UserState;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FetchUserPageTaskMembersInjector implements MembersInjector<FetchUserPageTask> {
    private final MembersInjector<RequestTask<List<User>>> membersInjector;
    private final Provider<UserState> userStateProvider;

    /**
     * Checked by assert, so a null argument is caught here only when assertions are enabled.
     */
    public FetchUserPageTaskMembersInjector(MembersInjector<RequestTask<List<User>>> membersInjector, Provider<UserState> userStateProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userStateProvider != null;
        this.userStateProvider = userStateProvider;
    }

    @Override
    public void injectMembers(FetchUserPageTask instance) {
        // Guards against null so the failure names its cause instead of surfacing inside an
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        membersInjector.injectMembers(instance);
        // Provider get is called on every injection.
        instance.userState = userStateProvider.get();
    }

    public static MembersInjector<FetchUserPageTask> create(MembersInjector<RequestTask<List<User>>> membersInjector, Provider<UserState> userStateProvider) {
        return new FetchUserPageTaskMembersInjector(membersInjector, userStateProvider);
    }
}
