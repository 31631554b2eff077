/*
 * Fills the fields that RequestTask declares, for any result type R. The ApiTask<R> injector runs
 * first, and then busLazy is set. The subclass injectors in this package take a
 * MembersInjector<RequestTask<...>> as their parent and run it before setting their own fields.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.util.ApiTask;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

public final class TaskInjector<R> implements MembersInjector<RequestTask<R>> {

  private final MembersInjector<ApiTask<R>> parentInjector;

  private final Provider<Bus> busProvider;

  public TaskInjector(
      MembersInjector<ApiTask<R>> parentInjector,
      Provider<Bus> busProvider) {
    // These asserts check for null only when assertions are enabled at runtime.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static <R> MembersInjector<RequestTask<R>> create(
      MembersInjector<ApiTask<R>> parentInjector,
      Provider<Bus> busProvider) {
    return new TaskInjector<R>(parentInjector, busProvider);
  }

  @Override
  public void injectMembers(RequestTask<R> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // DoubleCheckLazy fetches the Bus from the provider on the first get() and reuses that
    // instance afterwards, using double-checked locking. Each injected task gets its own Lazy.
    instance.busLazy = DoubleCheckLazy.create(busProvider);
  }
}
