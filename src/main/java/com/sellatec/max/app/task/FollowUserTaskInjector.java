/*
 * Injects a FollowUserTask. The base injector fills the inherited RequestTask members, then
 * statusState is taken from the SocialContentView provider. A null instance is rejected with
 * NullPointerException before either injector or provider is touched. create is a static shortcut
 * to the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.SocialContentView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FollowUserTaskInjector implements MembersInjector<FollowUserTask> {
  private final MembersInjector<RequestTask<Boolean>> baseInjector;
  private final Provider<SocialContentView> statusStateProvider;

  public FollowUserTaskInjector(MembersInjector<RequestTask<Boolean>> baseInjector,
      Provider<SocialContentView> statusStateProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert statusStateProvider != null;
    this.statusStateProvider = statusStateProvider;
  }

  @Override
  public void injectMembers(FollowUserTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is asked once per injectMembers call, so each task receives whatever instance
    // the binding yields at that moment.
    instance.statusState = statusStateProvider.get();
  }

  public static MembersInjector<FollowUserTask> create(
      MembersInjector<RequestTask<Boolean>> baseInjector,
      Provider<SocialContentView> statusStateProvider) {
      return new FollowUserTaskInjector(baseInjector, statusStateProvider);
  }
}
