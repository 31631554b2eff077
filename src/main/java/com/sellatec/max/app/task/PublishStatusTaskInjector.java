/*
 * Injects a PublishStatusTask. The RequestTask<Boolean> base injector fills the inherited members,
 * then statusState is taken from the SocialContentView provider. A null instance throws
 * NullPointerException before either step. create is a static factory over the constructor, and
 * the injector itself keeps no per-task state.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.SocialContentView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PublishStatusTaskInjector implements MembersInjector<PublishStatusTask> {
  private final MembersInjector<RequestTask<Boolean>> baseInjector;
  private final Provider<SocialContentView> statusStateProvider;

  public PublishStatusTaskInjector(MembersInjector<RequestTask<Boolean>> baseInjector,
      Provider<SocialContentView> statusStateProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert statusStateProvider != null;
    this.statusStateProvider = statusStateProvider;
  }

  @Override
  public void injectMembers(PublishStatusTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // If this assignment were skipped, the task's onError and success handling would dereference a
    // null statusState.
    instance.statusState = statusStateProvider.get();
  }

  public static MembersInjector<PublishStatusTask> create(
      MembersInjector<RequestTask<Boolean>> baseInjector,
      Provider<SocialContentView> statusStateProvider) {
      return new PublishStatusTaskInjector(baseInjector, statusStateProvider);
  }
}
