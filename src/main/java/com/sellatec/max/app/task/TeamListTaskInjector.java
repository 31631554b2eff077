/*
 * Dagger members injector for TeamListTask. It injects the RequestTask base members, then sets the
 * task's state from a LokerState provider. create is the static factory, and the constructor
 * asserts both arguments are non-null when assertions are on.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Team;
import com.sellatec.max.app.state.LokerState;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class TeamListTaskInjector implements MembersInjector<TeamListTask> {
  private final MembersInjector<RequestTask<List<Team>>> parentInjector;
  /**
   * Provides the LokerState that saveTeams reads the FlowResult from and writes it back to.
   */
  private final Provider<LokerState> stateProvider;

  public TeamListTaskInjector(
      MembersInjector<RequestTask<List<Team>>> parentInjector, Provider<LokerState> stateProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<TeamListTask> create(
          MembersInjector<RequestTask<List<Team>>> parentInjector, Provider<LokerState> stateProvider) {
    return new TeamListTaskInjector(parentInjector, stateProvider);
  }

  @Override
  public void injectMembers(TeamListTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.state = stateProvider.get();
  }
}
