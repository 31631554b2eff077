/*
 * Dagger members injector for TeamTask. injectMembers rejects null, injects the members of the
 * RequestTask<Team> base first, then assigns state from a LokerState provider. create just calls
 * the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Team;
import com.sellatec.max.app.state.LokerState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamTaskInjector implements MembersInjector<TeamTask> {
  private final MembersInjector<RequestTask<Team>> parentInjector;
  /**
   * Gives the LokerState that saveTeam writes the fetched team into.
   */
  private final Provider<LokerState> stateProvider;

  public TeamTaskInjector(
      MembersInjector<RequestTask<Team>> parentInjector, Provider<LokerState> stateProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<TeamTask> create(
          MembersInjector<RequestTask<Team>> parentInjector, Provider<LokerState> stateProvider) {
    return new TeamTaskInjector(parentInjector, stateProvider);
  }

  @Override
  public void injectMembers(TeamTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling injectMembers on an already injected task replaces state with a fresh get().
    parentInjector.injectMembers(instance);
    instance.state = stateProvider.get();
  }
}
