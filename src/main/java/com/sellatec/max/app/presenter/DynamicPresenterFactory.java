/*
 * Creates DynamicPresenter instances for dagger. Each call to get() takes a fresh value from each
 * of the three providers, passes them to the constructor, and then runs the members injector
 * before returning the instance.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.state.SocialContentView;
import com.sellatec.max.app.util.ResultCallback;
import com.sellatec.max.app.util.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicPresenterFactory implements Factory<DynamicPresenter> {
  private final MembersInjector<DynamicPresenter> membersInjector;
  private final Provider<TaskExecutor> appCacheProvider;
  private final Provider<ResultCallback> settingsProvider;
  private final Provider<SocialContentView> stateProvider;

  public DynamicPresenterFactory(
      MembersInjector<DynamicPresenter> membersInjector,
      Provider<TaskExecutor> appCacheProvider,
      Provider<ResultCallback> settingsProvider,
      Provider<SocialContentView> stateProvider) {
    // These null checks run only when JVM assertions are enabled. Otherwise a null is stored and
    // fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appCacheProvider != null;
    this.appCacheProvider = appCacheProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  @Override
  public DynamicPresenter get() {
    DynamicPresenter instance =
        new DynamicPresenter(appCacheProvider.get(), settingsProvider.get(), stateProvider.get());
    // Member injection comes after construction, so injected fields are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * A static entry point that simply calls the constructor with the same arguments.
   */
  public static Factory<DynamicPresenter> create(
      MembersInjector<DynamicPresenter> membersInjector,
      Provider<TaskExecutor> appCacheProvider,
      Provider<ResultCallback> settingsProvider,
      Provider<SocialContentView> stateProvider) {
    return new DynamicPresenterFactory(membersInjector, appCacheProvider,
        settingsProvider, stateProvider);
  }
}
