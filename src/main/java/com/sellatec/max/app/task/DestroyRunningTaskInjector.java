/*
 * Injects a DestroyRunningTask in two steps. The RequestTask<String> parent injector fills the
 * inherited fields, and then lokerState receives a value from lokerStateProvider. create() is a
 * static factory that wraps the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.LokerState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DestroyRunningTaskInjector implements MembersInjector<DestroyRunningTask> {

  private final MembersInjector<RequestTask<String>> parentInjector;

  private final Provider<LokerState> lokerStateProvider;

  public DestroyRunningTaskInjector(
      MembersInjector<RequestTask<String>> parentInjector,
      Provider<LokerState> lokerStateProvider) {
    // The null checks are asserts, so they only run when assertions are enabled; with assertions
    // off, a null is kept until injectMembers uses it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert lokerStateProvider != null;
    this.lokerStateProvider = lokerStateProvider;
  }

  public static MembersInjector<DestroyRunningTask> create(
      MembersInjector<RequestTask<String>> parentInjector,
      Provider<LokerState> lokerStateProvider) {
    return new DestroyRunningTaskInjector(parentInjector, lokerStateProvider);
  }

  @Override
  public void injectMembers(DestroyRunningTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This order lets the inherited fields be ready before the subclass field is written.
    parentInjector.injectMembers(instance);
    instance.lokerState = lokerStateProvider.get();
  }
}
