/*
 * Injects a LoadRoomsTask. The RequestTask<List<Room>> parent injector fills the inherited fields
 * first, and then imState is taken from imStateProvider. create() is a static factory that only
 * wraps the constructor.
 */
package com.sellatec.max.app.task;

import com.avoscloud.leanchatlib.model.Room;
import com.sellatec.max.app.state.IMState;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoadRoomsTaskInjector implements MembersInjector<LoadRoomsTask> {

  private final MembersInjector<RequestTask<List<Room>>> parentInjector;

  private final Provider<IMState> imStateProvider;

  public LoadRoomsTaskInjector(
      MembersInjector<RequestTask<List<Room>>> parentInjector,
      Provider<IMState> imStateProvider) {
    // These are asserts, not runtime checks. With assertions disabled, a null argument is stored
    // and fails later when injectMembers runs.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert imStateProvider != null;
    this.imStateProvider = imStateProvider;
  }

  public static MembersInjector<LoadRoomsTask> create(
      MembersInjector<RequestTask<List<Room>>> parentInjector,
      Provider<IMState> imStateProvider) {
    return new LoadRoomsTaskInjector(parentInjector, imStateProvider);
  }

  @Override
  public void injectMembers(LoadRoomsTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injection comes first, so the base fields are set before the subclass's IMState.
    parentInjector.injectMembers(instance);
    instance.imState = imStateProvider.get();
  }
}
