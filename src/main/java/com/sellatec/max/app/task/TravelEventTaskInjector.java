/*
 * Injects a TravelEventTask. The RequestTask<Boolean> parent injector fills the base fields, and
 * then travelState is assigned from travelStateProvider. create() is a static factory that wraps
 * the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.TravelState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TravelEventTaskInjector implements MembersInjector<TravelEventTask> {

  private final MembersInjector<RequestTask<Boolean>> parentInjector;

  private final Provider<TravelState> travelStateProvider;

  public TravelEventTaskInjector(
      MembersInjector<RequestTask<Boolean>> parentInjector,
      Provider<TravelState> travelStateProvider) {
    // These null checks are asserts, so they only run with assertions enabled; otherwise a null is
    // stored and fails at injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert travelStateProvider != null;
    this.travelStateProvider = travelStateProvider;
  }

  public static MembersInjector<TravelEventTask> create(
      MembersInjector<RequestTask<Boolean>> parentInjector,
      Provider<TravelState> travelStateProvider) {
    return new TravelEventTaskInjector(parentInjector, travelStateProvider);
  }

  @Override
  public void injectMembers(TravelEventTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent runs first so the base fields are filled before travelState.
    parentInjector.injectMembers(instance);
    instance.travelState = travelStateProvider.get();
  }
}
