/*
 * Dagger members injector for StatusListTask3. injectMembers injects the members of the
 * RequestTask base first and then the task's own state from a SocialContentView provider. create
 * is a static factory that returns a new injector.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.state.SocialContentView;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class StatusListTaskInjector2 implements MembersInjector<StatusListTask3> {
  /**
   * Typed on RequestTask<List<Status>>, so the same base injector type fits every task with that
   * result type.
   */
  private final MembersInjector<RequestTask<List<Status>>> parentInjector;
  private final Provider<SocialContentView> stateProvider;

  public StatusListTaskInjector2(
      MembersInjector<RequestTask<List<Status>>> parentInjector, Provider<SocialContentView> stateProvider) {
    // Assertions are off by default in Java, so these checks may not run.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<StatusListTask3> create(
          MembersInjector<RequestTask<List<Status>>> parentInjector, Provider<SocialContentView> stateProvider) {
    return new StatusListTaskInjector2(parentInjector, stateProvider);
  }

  @Override
  public void injectMembers(StatusListTask3 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.state = stateProvider.get();
  }
}
