/*
 * Injects a SyncRunningTask. The RequestTask<RunningInfo> parent injector fills the base fields
 * first, and then lokerState is set from lokerStateProvider. The static create() factory returns
 * the same object that the constructor would build.
 */
package com.sellatec.max.app.task;

import com.avoscloud.leanchatlib.model.RunningInfo;
import com.sellatec.max.app.state.LokerState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SyncRunningTaskInjector implements MembersInjector<SyncRunningTask> {

  private final MembersInjector<RequestTask<RunningInfo>> parentInjector;

  private final Provider<LokerState> lokerStateProvider;

  public SyncRunningTaskInjector(
      MembersInjector<RequestTask<RunningInfo>> parentInjector,
      Provider<LokerState> lokerStateProvider) {
    // These asserts only fire when assertions are enabled. Otherwise a null argument is stored and
    // fails later, inside injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert lokerStateProvider != null;
    this.lokerStateProvider = lokerStateProvider;
  }

  public static MembersInjector<SyncRunningTask> create(
      MembersInjector<RequestTask<RunningInfo>> parentInjector,
      Provider<LokerState> lokerStateProvider) {
    return new SyncRunningTaskInjector(parentInjector, lokerStateProvider);
  }

  @Override
  public void injectMembers(SyncRunningTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the parent first means the inherited fields are set before the subclass's
    // lokerState.
    parentInjector.injectMembers(instance);
    instance.lokerState = lokerStateProvider.get();
  }
}
