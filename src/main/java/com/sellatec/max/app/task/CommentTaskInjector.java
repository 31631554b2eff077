/*
 * Dagger members injector for CommentTask. injectMembers rejects a null instance, injects the
 * RequestTask base members through parentInjector, then assigns state from a SocialContentView
 * provider. create wraps the constructor as a static factory.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.state.SocialContentView;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CommentTaskInjector implements MembersInjector<CommentTask> {
  private final MembersInjector<RequestTask<List<Comment>>> parentInjector;
  /**
   * get() is called on every injectMembers call, so whether tasks share one view depends on the
   * provider's scope.
   */
  private final Provider<SocialContentView> stateProvider;

  public CommentTaskInjector(
      MembersInjector<RequestTask<List<Comment>>> parentInjector, Provider<SocialContentView> stateProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<CommentTask> create(
          MembersInjector<RequestTask<List<Comment>>> parentInjector, Provider<SocialContentView> stateProvider) {
    return new CommentTaskInjector(parentInjector, stateProvider);
  }

  @Override
  public void injectMembers(CommentTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base first, subclass field second.
    parentInjector.injectMembers(instance);
    instance.state = stateProvider.get();
  }
}
