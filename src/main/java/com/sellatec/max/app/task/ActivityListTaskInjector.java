/*
 * Dagger members injector for ActivityListTask2. injectMembers first hands the instance to the
 * injector for its RequestTask base, then sets the task's state field from a TravelState provider.
 * create is a static factory around the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.state.TravelState;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ActivityListTaskInjector implements MembersInjector<ActivityListTask2> {
  /**
   * Handles the members declared on the RequestTask base.
   */
  private final MembersInjector<RequestTask<List<Activity>>> parentInjector;
  private final Provider<TravelState> stateProvider;

  public ActivityListTaskInjector(
      MembersInjector<RequestTask<List<Activity>>> parentInjector, Provider<TravelState> stateProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // as is.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<ActivityListTask2> create(
          MembersInjector<RequestTask<List<Activity>>> parentInjector, Provider<TravelState> stateProvider) {
    return new ActivityListTaskInjector(parentInjector, stateProvider);
  }

  @Override
  public void injectMembers(ActivityListTask2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before state.
    parentInjector.injectMembers(instance);
    instance.state = stateProvider.get();
  }
}
