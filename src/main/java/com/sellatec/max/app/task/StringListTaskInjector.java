/*
 * Dagger members injector for StringListTask. Given a non-null instance, it first injects the
 * RequestTask base through parentInjector and then sets state from a SocialContentView provider. A
 * null instance throws NullPointerException. create is a static factory.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.state.SocialContentView;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class StringListTaskInjector implements MembersInjector<StringListTask> {
  private final MembersInjector<RequestTask<List<String>>> parentInjector;
  private final Provider<SocialContentView> stateProvider;

  public StringListTaskInjector(
      MembersInjector<RequestTask<List<String>>> parentInjector, Provider<SocialContentView> stateProvider) {
    // With assertions disabled these lines do nothing and null arguments are accepted.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<StringListTask> create(
          MembersInjector<RequestTask<List<String>>> parentInjector, Provider<SocialContentView> stateProvider) {
    return new StringListTaskInjector(parentInjector, stateProvider);
  }

  @Override
  public void injectMembers(StringListTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // A fresh get() runs on each injection.
    instance.state = stateProvider.get();
  }
}
