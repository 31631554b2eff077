/*
 * Injects an IntegralTask2. The RequestTask<Integral> parent injector runs first for the inherited
 * fields, and then userState is set from userStateProvider. create() is a static factory with the
 * same effect as calling the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Integral;
import com.sellatec.max.app.state.UserState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IntegralTaskInjector2 implements MembersInjector<IntegralTask2> {

  private final MembersInjector<RequestTask<Integral>> parentInjector;

  private final Provider<UserState> userStateProvider;

  public IntegralTaskInjector2(
      MembersInjector<RequestTask<Integral>> parentInjector,
      Provider<UserState> userStateProvider) {
    // These asserts are active only when the JVM enables assertions. Otherwise a null provider is
    // stored and only fails when injectMembers calls it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert userStateProvider != null;
    this.userStateProvider = userStateProvider;
  }

  public static MembersInjector<IntegralTask2> create(
      MembersInjector<RequestTask<Integral>> parentInjector,
      Provider<UserState> userStateProvider) {
    return new IntegralTaskInjector2(parentInjector, userStateProvider);
  }

  @Override
  public void injectMembers(IntegralTask2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent is injected before the subclass so the base fields exist before userState is
    // assigned.
    parentInjector.injectMembers(instance);
    instance.userState = userStateProvider.get();
  }
}
