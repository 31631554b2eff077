/*
 * Dagger members injector for TopicListTask. It injects the RequestTask base members and then the
 * state field from a SocialContentView provider. A null instance throws NullPointerException, and
 * create is a static factory around the constructor.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Topic;
import com.sellatec.max.app.state.SocialContentView;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class TopicListTaskInjector implements MembersInjector<TopicListTask> {
  private final MembersInjector<RequestTask<List<Topic>>> parentInjector;
  /**
   * Supplies the view that saveTopics calls showTopicsByTag on.
   */
  private final Provider<SocialContentView> stateProvider;

  public TopicListTaskInjector(
      MembersInjector<RequestTask<List<Topic>>> parentInjector, Provider<SocialContentView> stateProvider) {
    // These asserts are skipped unless the JVM runs with assertions enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<TopicListTask> create(
          MembersInjector<RequestTask<List<Topic>>> parentInjector, Provider<SocialContentView> stateProvider) {
    return new TopicListTaskInjector(parentInjector, stateProvider);
  }

  @Override
  public void injectMembers(TopicListTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.state = stateProvider.get();
  }
}
