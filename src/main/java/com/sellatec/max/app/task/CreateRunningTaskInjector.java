/*
 * Fills the @Inject fields of a CreateRunningTask. The parent injector for RequestTask<Map<String,
 * String>> runs first, and then lokerState is set from its provider. create() is a static factory
 * that builds the same object as the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.LokerState;

import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateRunningTaskInjector implements MembersInjector<CreateRunningTask> {

  private final MembersInjector<RequestTask<Map<String, String>>> parentInjector;

  private final Provider<LokerState> lokerStateProvider;

  public CreateRunningTaskInjector(
      MembersInjector<RequestTask<Map<String, String>>> parentInjector,
      Provider<LokerState> lokerStateProvider) {
    // These asserts only check for null when the JVM runs with assertions enabled; otherwise a
    // null argument is stored and fails later, at injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert lokerStateProvider != null;
    this.lokerStateProvider = lokerStateProvider;
  }

  public static MembersInjector<CreateRunningTask> create(
      MembersInjector<RequestTask<Map<String, String>>> parentInjector,
      Provider<LokerState> lokerStateProvider) {
    return new CreateRunningTaskInjector(parentInjector, lokerStateProvider);
  }

  @Override
  public void injectMembers(CreateRunningTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent runs first so inherited fields are filled before this subclass's own field is
    // set.
    parentInjector.injectMembers(instance);
    instance.lokerState = lokerStateProvider.get();
  }
}
