/*
 * Builds LokerPresenter instances for Dagger. get() resolves a TaskExecutor, a ResultCallback and
 * a LokerState from their providers and constructs the presenter with them in that order. It then
 * runs the members injector on the presenter and returns it. get() itself constructs a new
 * presenter on every call, despite the @Singleton annotation on LokerPresenter. create() is a
 * static shortcut to the constructor.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.state.LokerState;
import com.sellatec.max.app.util.ResultCallback;
import com.sellatec.max.app.util.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LokerPresenterFactory implements Factory<LokerPresenter> {
  private final MembersInjector<LokerPresenter> membersInjector;
  private final Provider<TaskExecutor> taskExecutor;
  private final Provider<ResultCallback> resultCallback;
  private final Provider<LokerState> lokerState;

  public LokerPresenterFactory(
      MembersInjector<LokerPresenter> membersInjector,
      Provider<TaskExecutor> taskExecutor,
      Provider<ResultCallback> resultCallback,
      Provider<LokerState> lokerState) {  
    // These asserts fire only when Java assertions are enabled; otherwise null providers are
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert taskExecutor != null;
    this.taskExecutor = taskExecutor;
    assert resultCallback != null;
    this.resultCallback = resultCallback;
    assert lokerState != null;
    this.lokerState = lokerState;
  }

  @Override
  public LokerPresenter get() {
    LokerPresenter instance =
        new LokerPresenter(taskExecutor.get(), resultCallback.get(), lokerState.get());
    // Members are injected after the constructor has run, so the constructor cannot rely on them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LokerPresenter> create(
      MembersInjector<LokerPresenter> membersInjector,
      Provider<TaskExecutor> taskExecutor,
      Provider<ResultCallback> resultCallback,
      Provider<LokerState> lokerState) {
    return new LokerPresenterFactory(membersInjector, taskExecutor, resultCallback, lokerState);
  }
}
