/*
 * Injects a LoadUsersTask. The RequestTask<List<User>> parent injector runs first, and then
 * imState is filled from imStateProvider. The static create() factory returns the same object that
 * the constructor builds.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.IMState;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoadUsersTaskInjector implements MembersInjector<LoadUsersTask> {

  private final MembersInjector<RequestTask<List<User>>> parentInjector;

  private final Provider<IMState> imStateProvider;

  public LoadUsersTaskInjector(
      MembersInjector<RequestTask<List<User>>> parentInjector,
      Provider<IMState> imStateProvider) {
    // These asserts only catch a null argument when assertions are enabled at runtime; otherwise
    // the null is kept until injection uses it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert imStateProvider != null;
    this.imStateProvider = imStateProvider;
  }

  public static MembersInjector<LoadUsersTask> create(
      MembersInjector<RequestTask<List<User>>> parentInjector,
      Provider<IMState> imStateProvider) {
    return new LoadUsersTaskInjector(parentInjector, imStateProvider);
  }

  @Override
  public void injectMembers(LoadUsersTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs before the subclass assignment so the inherited fields are filled
    // first.
    parentInjector.injectMembers(instance);
    instance.imState = imStateProvider.get();
  }
}
