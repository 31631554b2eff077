/*
 * Dagger members injector for StatusPageTask. After rejecting a null instance it runs the
 * RequestTask base injector, then assigns the state field from a SocialContentView provider. The
 * static create method only calls the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.state.SocialContentView;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class StatusPageTaskInjector implements MembersInjector<StatusPageTask> {
  private final MembersInjector<RequestTask<List<Status>>> parentInjector;
  /**
   * Queried once per injectMembers call; the provider decides whether that yields a new or a
   * shared instance.
   */
  private final Provider<SocialContentView> stateProvider;

  public StatusPageTaskInjector(
      MembersInjector<RequestTask<List<Status>>> parentInjector, Provider<SocialContentView> stateProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<StatusPageTask> create(
          MembersInjector<RequestTask<List<Status>>> parentInjector, Provider<SocialContentView> stateProvider) {
    return new StatusPageTaskInjector(parentInjector, stateProvider);
  }

  @Override
  public void injectMembers(StatusPageTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members are injected before the subclass field.
    parentInjector.injectMembers(instance);
    instance.state = stateProvider.get();
  }
}
