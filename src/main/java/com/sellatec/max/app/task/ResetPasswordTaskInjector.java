/*
 * Injects a ResetPasswordTask. The RequestTask<Boolean> parent injector runs first for the base
 * fields, and then userState is set from userStateProvider. The static create() factory builds the
 * same object as the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.UserState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ResetPasswordTaskInjector implements MembersInjector<ResetPasswordTask> {

  private final MembersInjector<RequestTask<Boolean>> parentInjector;

  private final Provider<UserState> userStateProvider;

  public ResetPasswordTaskInjector(
      MembersInjector<RequestTask<Boolean>> parentInjector,
      Provider<UserState> userStateProvider) {
    // These asserts only run when assertions are enabled. With them off, a null provider is stored
    // and fails at injection time.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert userStateProvider != null;
    this.userStateProvider = userStateProvider;
  }

  public static MembersInjector<ResetPasswordTask> create(
      MembersInjector<RequestTask<Boolean>> parentInjector,
      Provider<UserState> userStateProvider) {
    return new ResetPasswordTaskInjector(parentInjector, userStateProvider);
  }

  @Override
  public void injectMembers(ResetPasswordTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent is injected first, so the inherited state is ready before userState is written.
    parentInjector.injectMembers(instance);
    instance.userState = userStateProvider.get();
  }
}
