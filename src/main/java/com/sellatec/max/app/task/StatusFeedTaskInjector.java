/*
 * Dagger members injector for StatusFeedTask. It injects the RequestTask base members through
 * parentInjector and then sets state from a SocialContentView provider. A null instance is
 * rejected with a NullPointerException before anything is injected.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.state.SocialContentView;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class StatusFeedTaskInjector implements MembersInjector<StatusFeedTask> {
  private final MembersInjector<RequestTask<List<Status>>> parentInjector;
  private final Provider<SocialContentView> stateProvider;

  public StatusFeedTaskInjector(
      MembersInjector<RequestTask<List<Status>>> parentInjector, Provider<SocialContentView> stateProvider) {
    // Checked only with assertions enabled (java -ea). Without them a null is kept and fails later
    // on use.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<StatusFeedTask> create(
          MembersInjector<RequestTask<List<Status>>> parentInjector,
          Provider<SocialContentView> stateProvider) {
    return new StatusFeedTaskInjector(parentInjector, stateProvider);
  }

  @Override
  public void injectMembers(StatusFeedTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Each call asks the provider anew.
    instance.state = stateProvider.get();
  }
}
