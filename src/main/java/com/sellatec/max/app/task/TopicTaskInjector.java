/*
 * Dagger members injector for TopicTask. Base members of RequestTask<Topic> come first through
 * parentInjector, then state is set from a SocialContentView provider. create returns a new
 * injector for the given pair.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.entity.Topic;
import com.sellatec.max.app.state.SocialContentView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicTaskInjector implements MembersInjector<TopicTask> {
  private final MembersInjector<RequestTask<Topic>> parentInjector;
  /**
   * Supplies the view that saveTopic adds the topic to.
   */
  private final Provider<SocialContentView> stateProvider;

  public TopicTaskInjector(
      MembersInjector<RequestTask<Topic>> parentInjector, Provider<SocialContentView> stateProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    // Active only with assertions enabled.
    assert stateProvider !=null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<TopicTask> create(
          MembersInjector<RequestTask<Topic>> parentInjector, Provider<SocialContentView> stateProvider) {
    return new TopicTaskInjector(parentInjector, stateProvider);
  }

  @Override
  public void injectMembers(TopicTask instance) {
    // Fails fast, before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.state = stateProvider.get();
  }
}
