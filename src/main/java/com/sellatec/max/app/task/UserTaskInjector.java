/*
 * Dagger members injector for UserTask. It injects the RequestTask<User> base members, then the
 * state field from a UserState provider. create is a static factory around the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.UserState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserTaskInjector implements MembersInjector<UserTask> {
  private final MembersInjector<RequestTask<User>> parentInjector;
  /**
   * Supplies the UserState that both saveUser and onError report to; if it is not set, either call
   * throws NullPointerException.
   */
  private final Provider<UserState> stateProvider;

  public UserTaskInjector(
      MembersInjector<RequestTask<User>> parentInjector, Provider<UserState> stateProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<UserTask> create(
          MembersInjector<RequestTask<User>> parentInjector, Provider<UserState> stateProvider) {
    return new UserTaskInjector(parentInjector, stateProvider);
  }

  @Override
  public void injectMembers(UserTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in before state.
    parentInjector.injectMembers(instance);
    instance.state = stateProvider.get();
  }
}
