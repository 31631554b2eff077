/*
 * Fills the injectable fields of a CheckContactsTask. The base injector sets the shared
 * RequestTask members first, then userState comes from the provider. The static create method only
 * wraps the constructor. injectMembers must run before the task's onSuccess touches userState.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.UserState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CheckContactsTaskInjector implements MembersInjector<CheckContactsTask> {
  private final MembersInjector<RequestTask<Boolean>> baseInjector;
  private final Provider<UserState> userStateProvider;

  public CheckContactsTaskInjector(MembersInjector<RequestTask<Boolean>> baseInjector,
      Provider<UserState> userStateProvider) {
    // These null checks only fire when the JVM runs with assertions enabled. Otherwise a null is
    // stored and fails later, on the first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userStateProvider != null;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public void injectMembers(CheckContactsTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited members are set before the subclass field, so the whole task is ready once
    // this method returns.
    baseInjector.injectMembers(instance);
    instance.userState = userStateProvider.get();
  }

  public static MembersInjector<CheckContactsTask> create(
      MembersInjector<RequestTask<Boolean>> baseInjector,
      Provider<UserState> userStateProvider) {
      return new CheckContactsTaskInjector(baseInjector, userStateProvider);
  }
}
