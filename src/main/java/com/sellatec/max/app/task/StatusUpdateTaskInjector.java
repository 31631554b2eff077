/*
 * Injects a StatusUpdateTask. The RequestTask<Status> base injector sets the inherited members,
 * then statusState is assigned from the SocialContentView provider. A null instance throws
 * NullPointerException before either step. create is a static factory around the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.state.SocialContentView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StatusUpdateTaskInjector implements MembersInjector<StatusUpdateTask> {
  private final MembersInjector<RequestTask<Status>> baseInjector;
  private final Provider<SocialContentView> statusStateProvider;

  public StatusUpdateTaskInjector(MembersInjector<RequestTask<Status>> baseInjector,
      Provider<SocialContentView> statusStateProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert statusStateProvider != null;
    this.statusStateProvider = statusStateProvider;
  }

  @Override
  public void injectMembers(StatusUpdateTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Without this assignment, a dynamicDetail task would hit a null statusState in
    // dispatchStatus.
    instance.statusState = statusStateProvider.get();
  }

  public static MembersInjector<StatusUpdateTask> create(
      MembersInjector<RequestTask<Status>> baseInjector,
      Provider<SocialContentView> statusStateProvider) {
      return new StatusUpdateTaskInjector(baseInjector, statusStateProvider);
  }
}
