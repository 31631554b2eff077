/*
 * Injects a NotifyListTask. The RequestTask<List<Notify>> parent injector fills the base fields,
 * and then imState is assigned from its provider. create() is a static factory matching the
 * constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Notify;
import com.sellatec.max.app.state.IMState;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NotifyListTaskInjector implements MembersInjector<NotifyListTask> {

  private final MembersInjector<RequestTask<List<Notify>>> parentInjector;

  private final Provider<IMState> imStateProvider;

  public NotifyListTaskInjector(
      MembersInjector<RequestTask<List<Notify>>> parentInjector,
      Provider<IMState> imStateProvider) {
    // Null is only rejected when the JVM runs with assertions enabled; otherwise it is stored and
    // fails during injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert imStateProvider != null;
    this.imStateProvider = imStateProvider;
  }

  public static MembersInjector<NotifyListTask> create(
      MembersInjector<RequestTask<List<Notify>>> parentInjector,
      Provider<IMState> imStateProvider) {
    return new NotifyListTaskInjector(parentInjector, imStateProvider);
  }

  @Override
  public void injectMembers(NotifyListTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent runs first so the inherited fields are in place before imState is set.
    parentInjector.injectMembers(instance);
    instance.imState = imStateProvider.get();
  }
}
