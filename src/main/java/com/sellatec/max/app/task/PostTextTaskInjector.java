/*
 * Injects a PostTextTask. The RequestTask<String> base injector sets the inherited members first,
 * then travelState is assigned from its provider. A null instance is refused with
 * NullPointerException. create is a static factory around the constructor, which keeps both
 * collaborators for reuse across many injections.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.TravelState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PostTextTaskInjector implements MembersInjector<PostTextTask> {
  private final MembersInjector<RequestTask<String>> baseInjector;
  /**
   * This is read freshly on each injectMembers call, never cached in the injector.
   */
  private final Provider<TravelState> travelStateProvider;

  public PostTextTaskInjector(MembersInjector<RequestTask<String>> baseInjector,
      Provider<TravelState> travelStateProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert travelStateProvider != null;
    this.travelStateProvider = travelStateProvider;
  }

  @Override
  public void injectMembers(PostTextTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.travelState = travelStateProvider.get();
  }

  public static MembersInjector<PostTextTask> create(
      MembersInjector<RequestTask<String>> baseInjector,
      Provider<TravelState> travelStateProvider) {
      return new PostTextTaskInjector(baseInjector, travelStateProvider);
  }
}
