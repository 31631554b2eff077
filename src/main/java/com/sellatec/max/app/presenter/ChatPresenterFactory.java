/*
 * Builds IMPresenter instances for Dagger. get() resolves a TaskExecutor, a ResultCallback and an
 * IMState from their providers and passes them to the constructor in that order. It then runs the
 * members injector on the new object before returning it. The providers are stored rather than
 * resolved up front, so every get() call asks them again. create() is a static shortcut to the
 * constructor.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.state.IMState;
import com.sellatec.max.app.util.ResultCallback;
import com.sellatec.max.app.util.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenterFactory implements Factory<IMPresenter> {
  private final MembersInjector<IMPresenter> membersInjector;
  private final Provider<TaskExecutor> taskExecutor;
  private final Provider<ResultCallback> resultCallback;
  private final Provider<IMState> imState;

  public ChatPresenterFactory(
      MembersInjector<IMPresenter> membersInjector,
      Provider<TaskExecutor> taskExecutor,
      Provider<ResultCallback> resultCallback,
      Provider<IMState> imState) {  
    // These asserts fire only when Java assertions are enabled; otherwise null arguments are
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert taskExecutor != null;
    this.taskExecutor = taskExecutor;
    assert resultCallback != null;
    this.resultCallback = resultCallback;
    assert imState != null;
    this.imState = imState;
  }

  @Override
  public IMPresenter get() {
    IMPresenter instance =
        new IMPresenter(taskExecutor.get(), resultCallback.get(), imState.get());
    // Field injection runs after construction, so injected members are not yet set inside the
    // IMPresenter constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IMPresenter> create(
      MembersInjector<IMPresenter> membersInjector,
      Provider<TaskExecutor> taskExecutor,
      Provider<ResultCallback> resultCallback,
      Provider<IMState> imState) {
    return new ChatPresenterFactory(membersInjector, taskExecutor, resultCallback, imState);
  }
}
