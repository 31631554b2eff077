/*
 * Injects a TravelTask. The RequestTask<Boolean> parent injector runs first, and then travelState
 * comes from travelStateProvider. The static create() factory builds the same object as the
 * constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.TravelState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TravelTaskInjector implements MembersInjector<TravelTask> {

  private final MembersInjector<RequestTask<Boolean>> parentInjector;

  private final Provider<TravelState> travelStateProvider;

  public TravelTaskInjector(
      MembersInjector<RequestTask<Boolean>> parentInjector,
      Provider<TravelState> travelStateProvider) {
    // These asserts only reject null when the JVM has assertions enabled; otherwise the null is
    // stored until injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert travelStateProvider != null;
    this.travelStateProvider = travelStateProvider;
  }

  public static MembersInjector<TravelTask> create(
      MembersInjector<RequestTask<Boolean>> parentInjector,
      Provider<TravelState> travelStateProvider) {
    return new TravelTaskInjector(parentInjector, travelStateProvider);
  }

  @Override
  public void injectMembers(TravelTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are injected before the subclass's travelState.
    parentInjector.injectMembers(instance);
    instance.travelState = travelStateProvider.get();
  }
}
