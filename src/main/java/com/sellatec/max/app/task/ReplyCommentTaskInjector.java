/*
 * Injects a ReplyCommentTask. The RequestTask<Comment> base injector sets the inherited members
 * first, then commentState is filled from a SocialContentView provider. A null instance throws
 * NullPointerException before any field is touched. create is a static factory that just calls the
 * constructor with both collaborators.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.state.SocialContentView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReplyCommentTaskInjector implements MembersInjector<ReplyCommentTask> {
  private final MembersInjector<RequestTask<Comment>> baseInjector;
  private final Provider<SocialContentView> statusStateProvider;

  public ReplyCommentTaskInjector(MembersInjector<RequestTask<Comment>> baseInjector,
      Provider<SocialContentView> statusStateProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert statusStateProvider != null;
    this.statusStateProvider = statusStateProvider;
  }

  @Override
  public void injectMembers(ReplyCommentTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is called statusStateProvider, yet it fills commentState; only the
    // SocialContentView type ties them together.
    instance.commentState = statusStateProvider.get();
  }

  public static MembersInjector<ReplyCommentTask> create(
      MembersInjector<RequestTask<Comment>> baseInjector,
      Provider<SocialContentView> statusStateProvider) {
      return new ReplyCommentTaskInjector(baseInjector, statusStateProvider);
  }
}
