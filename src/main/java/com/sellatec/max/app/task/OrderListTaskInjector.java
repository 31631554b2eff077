/*
 * Fills an OrderListTask's injected fields: the RequestTask members through a parent injector for
 * a list of Order, then the task's UserState from a provider. create and the constructor produce
 * the same injector.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Order;
import com.sellatec.max.app.state.UserState;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OrderListTaskInjector implements MembersInjector<OrderListTask> {
    private final MembersInjector<RequestTask<List<Order>>> parentInjector;
    private final Provider<UserState> userStateProvider;

    public OrderListTaskInjector(MembersInjector<RequestTask<List<Order>>> parentInjector, Provider<UserState> userStateProvider) {
        // These asserts only check their arguments when assertions are enabled.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert userStateProvider != null;
        this.userStateProvider = userStateProvider;
    }

    public static MembersInjector<OrderListTask> create(MembersInjector<RequestTask<List<Order>>> parentInjector, Provider<UserState> userStateProvider) {
        return new OrderListTaskInjector(parentInjector, userStateProvider);
    }

    @Override
    public void injectMembers(OrderListTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The parent injector goes first, so RequestTask's members are filled before
            // userState.
            this.parentInjector.injectMembers(instance);
            // get runs once per task, so whether order tasks share one UserState depends on how
            // the provider is bound.
            instance.userState = this.userStateProvider.get();
        }
    }
}
