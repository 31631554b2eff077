/*
 * Dagger members injector for UserListTask2. injectMembers rejects a null instance, injects the
 * RequestTask base through parentInjector, and then sets the task's state from a SocialContentView
 * provider. create is a static factory.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.SocialContentView;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class UserListTaskInjector2 implements MembersInjector<UserListTask2> {
  private final MembersInjector<RequestTask<List<User>>> parentInjector;
  /**
   * Supplies the view that saveUsers passes the users to; get() is called anew on every injection.
   */
  private final Provider<SocialContentView> stateProvider;

  public UserListTaskInjector2(
      MembersInjector<RequestTask<List<User>>> parentInjector, Provider<SocialContentView> stateProvider) {
    // Effective only when assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<UserListTask2> create(
          MembersInjector<RequestTask<List<User>>> parentInjector, Provider<SocialContentView> stateProvider) {
    return new UserListTaskInjector2(parentInjector, stateProvider);
  }

  @Override
  public void injectMembers(UserListTask2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.state = stateProvider.get();
  }
}
