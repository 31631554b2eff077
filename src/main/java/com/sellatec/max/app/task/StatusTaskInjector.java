/*
 * Dagger members injector for StatusTask. Its result is a single Status, so the base injector is
 * typed on RequestTask<Status>. injectMembers injects the base members, then sets state from a
 * SocialContentView provider, and create is a static factory.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.state.SocialContentView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusTaskInjector implements MembersInjector<StatusTask> {
  private final MembersInjector<RequestTask<Status>> parentInjector;
  private final Provider<SocialContentView> stateProvider;

  public StatusTaskInjector(
      MembersInjector<RequestTask<Status>> parentInjector, Provider<SocialContentView> stateProvider) {
    // Only enforced when assertions are enabled at run time.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<StatusTask> create(
          MembersInjector<RequestTask<Status>> parentInjector, Provider<SocialContentView> stateProvider) {
    return new StatusTaskInjector(parentInjector, stateProvider);
  }

  @Override
  public void injectMembers(StatusTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before the subclass field.
    parentInjector.injectMembers(instance);
    instance.state = stateProvider.get();
  }
}
