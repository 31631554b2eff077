/*
 * Injects a PostCommentTask. The base injector for RequestTask<Comment> sets the inherited members
 * first, then travelState is filled from the TravelState provider. A null instance throws
 * NullPointerException before anything is set. The constructor stores both collaborators, and
 * create is a static factory over it.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.state.TravelState;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PostCommentTaskInjector implements MembersInjector<PostCommentTask> {
  private final MembersInjector<RequestTask<Comment>> baseInjector;
  private final Provider<TravelState> travelStateProvider;

  public PostCommentTaskInjector(MembersInjector<RequestTask<Comment>> baseInjector,
      Provider<TravelState> travelStateProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert travelStateProvider != null;
    this.travelStateProvider = travelStateProvider;
  }

  @Override
  public void injectMembers(PostCommentTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is read on every injection, not at construction, so each task gets the instance
    // current at that call.
    instance.travelState = travelStateProvider.get();
  }

  public static MembersInjector<PostCommentTask> create(
      MembersInjector<RequestTask<Comment>> baseInjector,
      Provider<TravelState> travelStateProvider) {
      return new PostCommentTaskInjector(baseInjector, travelStateProvider);
  }
}
