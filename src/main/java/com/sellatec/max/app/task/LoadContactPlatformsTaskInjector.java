/*
 * Injects a LoadContactPlatformsTask in two steps. The base injector, typed on the task's exact
 * generic superclass, sets the inherited RequestTask members first. Then userState is assigned
 * from its provider. A null target throws NullPointerException before any field is written. create
 * simply builds a new injector from the two collaborators.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.ContactPlatform;
import com.sellatec.max.app.state.UserState;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoadContactPlatformsTaskInjector implements MembersInjector<LoadContactPlatformsTask> {
  /**
   * The type parameter must match RequestTask<List<ContactPlatform>> exactly, because generics
   * make injectors for other RequestTask types incompatible.
   */
  private final MembersInjector<RequestTask<List<ContactPlatform>>> baseInjector;
  private final Provider<UserState> userStateProvider;

  public LoadContactPlatformsTaskInjector(MembersInjector<RequestTask<List<ContactPlatform>>> baseInjector,
      Provider<UserState> userStateProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userStateProvider != null;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public void injectMembers(LoadContactPlatformsTask instance) {
    // The check runs first, so a null target never gets a partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.userState = userStateProvider.get();
  }

  public static MembersInjector<LoadContactPlatformsTask> create(
      MembersInjector<RequestTask<List<ContactPlatform>>> baseInjector,
      Provider<UserState> userStateProvider) {
      return new LoadContactPlatformsTaskInjector(baseInjector, userStateProvider);
  }
}
