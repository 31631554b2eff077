/*
 * Injects a StateSyncTask. The RequestTask<Boolean> parent injector runs first, and then chatState
 * is filled from stateProvider. create() is a static factory equal to the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.AppStateStore;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StateSyncTaskInjector implements MembersInjector<StateSyncTask> {

  private final MembersInjector<RequestTask<Boolean>> parentInjector;

  private final Provider<AppStateStore> stateProvider;

  public StateSyncTaskInjector(
      MembersInjector<RequestTask<Boolean>> parentInjector,
      Provider<AppStateStore> stateProvider) {
    // These asserts reject null only when assertions are enabled; otherwise the null is stored
    // until injectMembers uses it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<StateSyncTask> create(
      MembersInjector<RequestTask<Boolean>> parentInjector,
      Provider<AppStateStore> stateProvider) {
    return new StateSyncTaskInjector(parentInjector, stateProvider);
  }

  @Override
  public void injectMembers(StateSyncTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent is injected before the subclass, so the base fields exist before chatState is
    // set.
    parentInjector.injectMembers(instance);
    instance.chatState = stateProvider.get();
  }
}
